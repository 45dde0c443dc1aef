/*
 * Shows one call package passed in through Intent extras and dials its code. onCreate copies the
 * extras title, detail, validity, volume, charges and code into text views, and the Activate
 * button builds a tel: URI from the code and starts a direct call. When CALL_PHONE is not yet
 * granted, the click requests it and returns. onRequestPermissionsResult then replays the click
 * after a grant, so the call goes through.
 */
package com.alravik.allsimpackages.alltelenorpackages.call;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alravik.allsimpackages.alltelenorpackages.R;

public class CallDetailActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);
        // Resolves to the String overload at the end of this class, so the title lands on the
        // support action bar.
        setTitle("Call");

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        // Final because the click listener below reads it after onCreate has returned.
        final String code = getIntent().getStringExtra("code");

        TextView Title = (TextView) findViewById(R.id.call_title);
        Title.setText(title);

        TextView Details = (TextView) findViewById(R.id.call_detail);
        Details.setText(detail);

        TextView Validity = (TextView) findViewById(R.id.call_validity);
        Validity.setText(validity);

        TextView Volume = (TextView) findViewById(R.id.call_volume);
        Volume.setText(volume);

        TextView Charges = (TextView) findViewById(R.id.call_charges);
        // Charges arrive as a bare number, so "5" shows as "Rs.5/-".
        Charges.setText("Rs." + charges + "/-");

        TextView Code = (TextView) findViewById(R.id.call_code);
        Code.setText(code);

        Button bt_Active = (Button) findViewById(R.id.bt_activate);
        bt_Active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In a tel: URI a raw '#' would start the fragment and be cut off, so '*' and '#'
                // become %2A and %23; for example "*345*20#" turns into "%2A345%2A20%23".
                String encoded_code = code.replace("*", Uri.encode("*"));
                encoded_code = encoded_code.replace("#", Uri.encode("#"));
                // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE
                // permission at run time.
                // Without it, ask for it first; onRequestPermissionsResult dials once it is granted.
                if (ActivityCompat.checkSelfPermission(CallDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The result handler below does not check this request code; any grant of the
                    // first permission reruns the click.
                    ActivityCompat.requestPermissions(CallDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + encoded_code));
                startActivity(intent);

            }
        });
    }

    /**
     * Activate asked for CALL_PHONE: dials once it is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Rerunning the click repeats the permission check, which now passes, and dials the
            // code read in onCreate.
            findViewById(R.id.bt_activate).performClick();
        }
    }

    /**
     * Overloads rather than overrides Activity.setTitle(CharSequence), and writes only to the
     * support action bar.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}

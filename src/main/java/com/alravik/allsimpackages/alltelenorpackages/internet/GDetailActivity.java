/*
 * Shows one package's details and dials its activation code. The grid fragment passes the title,
 * detail, validity, volume, charges and code as string extras, and onCreate writes them into text
 * views. It also wires the Activate button to call the code, asking for the call permission when
 * it is missing. Once the permission is granted, the permission callback clicks the button again.
 */
package com.alravik.allsimpackages.alltelenorpackages.internet;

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

public class GDetailActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdetail_tel);
        setTitle("3G/4G");

        // An extra that was not supplied comes back null. The text views accept that, but code is
        // dereferenced in the click handler, so a missing code makes Activate throw.
        final String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");

        ((TextView) findViewById(R.id.gg_title)).setText(title);
        ((TextView) findViewById(R.id.gg_detail)).setText(detail);
        ((TextView) findViewById(R.id.gg_validity)).setText(validity);
        ((TextView) findViewById(R.id.gg_volume)).setText(volume);
        ((TextView) findViewById(R.id.gg_charges)).setText("Rs." + charges + "/-");
        ((TextView) findViewById(R.id.gg_code)).setText(code);

        ((Button) findViewById(R.id.bt_activate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // USSD codes need '*' and '#' encoded inside a tel: URI
                String encoded = code.replace("*", Uri.encode("*"));
                // Uri.encode turns '#' into "%23", so "*60#" reaches the dialer as tel:*60%23.
                // Left raw, '#' would start the URI fragment and be cut off the number.
                encoded = encoded.replace("#", Uri.encode("#"));
                // ACTION_CALL places the call directly rather than opening the dialer, which needs
                // the CALL_PHONE permission.
                // Without it, ask for it first; onRequestPermissionsResult dials once it is granted.
                if (ActivityCompat.checkSelfPermission(GDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is not checked in the callback, which reacts to the first
                    // grant result alone.
                    ActivityCompat.requestPermissions(GDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                Intent i = new Intent(Intent.ACTION_CALL);
                i.setData(Uri.parse("tel:" + encoded));
                startActivity(i);
            }});
    }

    /**
     * Activate asked for CALL_PHONE: dials once it is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first grant result is checked, and it belongs to CALL_PHONE because that is the
        // only permission this screen requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // performClick runs the button's listener again. It now passes the permission check
            // and starts the call with the same encoded code.
            findViewById(R.id.bt_activate).performClick();
        }
    }

    /**
     * A String argument binds to this overload rather than to Activity's setTitle(CharSequence),
     * so the call in onCreate puts the title on the support action bar. That bar must exist,
     * because it is used without a null check.
     */
    public void setTitle(String actionTitle) {
        getSupportActionBar().setTitle(actionTitle);
    }
}

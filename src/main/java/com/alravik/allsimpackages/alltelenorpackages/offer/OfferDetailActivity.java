package com.alravik.allsimpackages.alltelenorpackages.offer;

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

/**
 * Shows one offer from the string extras that OffersFragment puts, and dials its code when
 * Activate is pressed.
 */
public class OfferDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail_tel);
        setTitle("Offers");
        // Keys must match the ones OffersFragment puts. A missing key gives null.
        final String titl = getIntent().getStringExtra("title");
        String det = getIntent().getStringExtra("detail");
        String val = getIntent().getStringExtra("validity");
        String vol = getIntent().getStringExtra("volume");
        String pri = getIntent().getStringExtra("charges");
        final String cod = getIntent().getStringExtra("code");


        TextView otitle = (TextView) findViewById(R.id.offer_title);
        otitle.setText(titl);
        TextView odet = (TextView) findViewById(R.id.offer_detail);
        odet.setText(det);
        TextView oval = (TextView) findViewById(R.id.offer_validity);
        oval.setText(val);
        TextView ovol = (TextView) findViewById(R.id.offer_volume);
        ovol.setText(vol);
        TextView opri = (TextView) findViewById(R.id.offer_charges);
        // Charges "350" are shown as "Rs.350/-".
        opri.setText("Rs." + pri + "/-");
        TextView ocod = (TextView) findViewById(R.id.offer_code);
        ocod.setText(cod);

        Button activate = (Button) findViewById(R.id.bt_activate);
        activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // '*' and '#' must be escaped inside a tel: URI
                String c = cod.replace("*", Uri.encode("*"));
                // An unescaped '#' would start the URI fragment and cut off the rest of the code.
                // Each '#' becomes "%23".
                c = c.replace("#", Uri.encode("#"));
                // ACTION_CALL places the call directly instead of opening the dialer, so the app
                // needs the CALL_PHONE permission.
                // Without it, ask for it first; onRequestPermissionsResult dials once it is granted.
                if (ActivityCompat.checkSelfPermission(OfferDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OfferDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + c));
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
            findViewById(R.id.bt_activate).performClick();
        }
    }

    /**
     * Writes to the support action bar, so the theme must provide one. getSupportActionBar() is
     * null otherwise.
     */
    public void setTitle(String title){
        getSupportActionBar().setTitle(title);
    }
}

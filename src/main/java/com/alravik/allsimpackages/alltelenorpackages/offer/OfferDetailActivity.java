/*
 * Shows one offer passed in through intent extras and lets the user dial its code. onCreate copies
 * the title, detail, validity, volume, charges and code extras into the layout's text views. The
 * activate button's listener turns the code into a tel: URI and starts a direct call, asking for
 * CALL_PHONE first when it is missing. onRequestPermissionsResult clicks that button again once
 * the permission is granted, so every call goes through the listener and its checks.
 */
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

public class OfferDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail_tel);
        setTitle("Offers");
        // The extra keys must match the ones OffersFragment puts. A missing extra comes back null;
        // the text views accept that, but the activate listener calls replace on code, so a null
        // code throws there.
        final String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");


        TextView titleView = (TextView) findViewById(R.id.offer_title);
        titleView.setText(title);
        TextView detailView = (TextView) findViewById(R.id.offer_detail);
        detailView.setText(detail);
        TextView validityView = (TextView) findViewById(R.id.offer_validity);
        validityView.setText(validity);
        TextView volumeView = (TextView) findViewById(R.id.offer_volume);
        volumeView.setText(volume);
        TextView chargesView = (TextView) findViewById(R.id.offer_charges);
        // charges holds the offer's price string, so "12" shows as "Rs.12/-".
        chargesView.setText("Rs." + charges + "/-");
        TextView codeView = (TextView) findViewById(R.id.offer_code);
        codeView.setText(code);

        Button activate = (Button) findViewById(R.id.bt_activate);
        activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // '*' and '#' must be escaped inside a tel: URI
                String encoded = code.replace("*", Uri.encode("*"));
                // For "*345*7#" the trailing '#' becomes "%23", so Uri.parse does not read it as
                // the start of a fragment.
                encoded = encoded.replace("#", Uri.encode("#"));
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
                intent.setData(Uri.parse("tel:" + encoded));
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
        // Only one permission is requested, so grantResults[0] is CALL_PHONE; the array is empty
        // when the request is interrupted, which the length check covers. On denial nothing is
        // dialed, and a later tap requests again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findViewById(R.id.bt_activate).performClick();
        }
    }

    /**
     * Takes a String, so setTitle("Offers") in onCreate resolves to this overload and sets the
     * support action bar title; the theme must provide that bar, since it is used without a null
     * check.
     */
    public void setTitle(String title){
        getSupportActionBar().setTitle(title);
    }
}

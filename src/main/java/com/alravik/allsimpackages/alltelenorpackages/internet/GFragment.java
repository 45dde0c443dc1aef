/*
 * Builds the grid of internet packages and opens a package's detail screen on tap, with
 * interstitial ads before some taps. onCreateView inflates the layout, binds a GAdapter over the
 * hard-coded list from getData, loads a banner that hides itself on failure, and preloads an
 * interstitial. A tap copies the item's fields into the shared intent field. Depending on the item
 * id, the detail screen starts at once or after the interstitial closes, since the close listener
 * launches whatever intent was built last.
 */
package com.alravik.allsimpackages.alltelenorpackages.internet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alravik.allsimpackages.alltelenorpackages.MainActivity;
import com.alravik.allsimpackages.alltelenorpackages.R;

import java.util.ArrayList;
import java.util.List;

public class GFragment extends Fragment {
    MainActivity mMainActivity;
    GridView grid;
    GAdapter gridAdapter;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    /**
     * This field is written by each tap and read by the interstitial's close listener, so it must
     * be assigned before show() is called; the click handler does that first.
     */
    Intent intent;

    public static GFragment newInstance() { return new GFragment(); }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_g_tel, container, false);

        // The host must be MainActivity or this cast throws. The same object is the Activity
        // context that GAdapter casts when it inflates cells.
        mMainActivity = (MainActivity) getActivity();
        grid = (GridView)rootView.findViewById(R.id.gridViewG);
        // Cells follow getData's order, and each cell's position also becomes its id in the click
        // handler.
        gridAdapter = new GAdapter(mMainActivity, R.layout.g_adapter_tel, getData());
        grid.setAdapter(gridAdapter);
        mMainActivity.gridAnimation(grid);

        //==================================================================================================================
        //Admob
        //==================================================================================================================

        final AdView mAdView = (AdView)rootView.findViewById(R.id.adView);
        // One request object is reused for the banner and for every interstitial load.
        adRequest = new AdRequest.Builder().build();
        // Banner visibility follows the last load result: shown on success, and GONE on failure so
        // it takes no space in the layout.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }

        });
        // Loading starts after the listener is attached, so the first result reaches it.
        mAdView.loadAd(adRequest);

        // The interstitial is loaded once here so that an ad may already be ready by the first
        // even-id tap.
        mInterstitialAd = new InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd. loadAd(adRequest);
        // Open the detail screen once the interstitial is dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This starts the intent of the tap that showed the ad. No new ad is requested
                // here, so the next even-id tap finds none loaded and takes the else branch, which
                // opens the screen and requests one.
                startActivity(intent);
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's GDataProvider for the tapped cell.
                GDataProvider item = (GDataProvider) parent.getItemAtPosition(position);
                // The shared intent is replaced on every tap, so onAdClosed opens this item and
                // not an earlier one.
                intent = new Intent(mMainActivity, GDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                // The price goes under the "charges" key, which GDetailActivity reads and formats
                // as "Rs.…/-".
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // Only items with an even id try to show an interstitial first
                if (id % 2 != 0)
                {
                    startActivity(intent);
                    // Another interstitial is requested even on this direct path, so one can be
                    // ready for the next even-id tap.
                    mInterstitialAd.loadAd(adRequest);
                }
                else {
                    // show() starts nothing itself; the detail screen opens from onAdClosed when
                    // the user dismisses the ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();}
                    else {
                        // No ad ready: open the detail screen and load another ad.
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Each call returns a new list, so every onCreateView binds fresh items. The list order sets
     * grid positions, and with them the id parity that decides ad behaviour: the second entry, at
     * position 1, always opens directly.
     */
    private ArrayList<GDataProvider> getData() {
        List<GDataProvider> imageItems = new ArrayList<GDataProvider>();
        imageItems.add(new GDataProvider("4G free Trial","All Talkshawk and Djuice customers are eligible for this offer.", "0", "100MB", "Daily", "N/A"));
        imageItems.add(new GDataProvider("Social Pack","TalkShawk customer can subscribe this offer ", "5", " Up to 100 MB", "Daily", "*5*325#"));
        imageItems.add(new GDataProvider("POSTPAID SOCIAL BUNDLE","Enjoy using unlimited Facebook, Twitter & WhatsApp on Telenor Postpaid.", "100", "Unlimited Fb, Whatsapp, twitter", "30 Days", "*345*486#"));
        imageItems.add(new GDataProvider("TELENOR VIDEO BUNDLE","All Telenor customers can subscribe this offer ", "8", "500 Mb", "1 Hour", "*60#"));
        imageItems.add(new GDataProvider("4G Daily Lite Bundle","All TalkShawk ans Dhuice customer can subscribe this offer ", "12", " 50 MB", "Daily", "*12#"));
        imageItems.add(new GDataProvider("4G Daily Unlimited Internet Bundle","TalkShawk customer can subscribe this offer ", "16", " Volume: 350 MB (1AM - 7PM)", "Daily", "*10#"));
        imageItems.add(new GDataProvider("RAAT DIN OFFER","All Talkshawk and Djuice customers are eligible for this offer.", "14", "1.5 Gb", "12 Hours(12AA-12PM)", "*150#"));
        imageItems.add(new GDataProvider("4G Daily Bundle","All TalkShawk and Djuice customer can subscribe this offer ", "15", " 75 MB", "Daily", "*345*131#"));
        imageItems.add(new GDataProvider("4G 3 Day Bundle","All TalkShawk and Djuice customer can subscribe this offer ", "35", " 200MB + Free 200MB for Facebook", "3 Days", "*345*133#"));
        imageItems.add(new GDataProvider("4G 3 DAY BUNDLE","All Talkshawk and Djuice customers are eligible for this offer.", "42", "200 Mb + 200 Social", "3 Days", "*32#"));
        imageItems.add(new GDataProvider("4G Weekly Bundle","Telenor customer can subscribe this offer ", "75", "750 MB", "Weekly", "*72#"));
        imageItems.add(new GDataProvider("4G WEEKLY UNLIMITED INTERNET BUNDLE","All Talkshawk and Djuice customers are eligible for this offer.", "85", "2500 Mb(1AM-7PM) ", "3 Days", "*345*144#"));
        imageItems.add(new GDataProvider("Postpaid Social Bundle","All Telenor Postpaid customers are eligible for this offer.", "100", "Unlimited Facebook, Whatapp and Twitter", "30 Days", "*345*486#"));
        imageItems.add(new GDataProvider("Weekly Plus Bundle","TalkShawk customer can subscribe this offer ", "100", "1200 MB", "7 Days", "*345*164#"));
        imageItems.add(new GDataProvider("MEHRAN INTERNET OFFER","TalkShawk customer can subscribe this offer ", "120", "3000 MB", "7 Days", "*620#"));
        imageItems.add(new GDataProvider("WEEKLY PLUS BUNDLE","All Talkshawk and Djuice customers are eligible for this offer.", "120", "1500 Mb ", "7 Days", "*73#"));
        imageItems.add(new GDataProvider("Internet 100","All Telenor Postpaid customers are eligible for this offer. ", "100+Tax", "150 MB,Rs. 1.024/MB", "Daily", "*345*481#"));
        imageItems.add(new GDataProvider("Monthly Data Offer","All TalkShawk and Djuice customer can subscribe this offer ", "170", " 2 GB + 1 GB Pocket TV", "30 Days", "*301#"));
        imageItems.add(new GDataProvider("Internet 200","All Telenor Postpaid customers are eligible for this offer. ", "200+Tax", "300 MB,Rs. 1.024/MB", "30 Days", "*345*482#"));
        imageItems.add(new GDataProvider("4G Monthly Starter Bundle","TalkShalk customer can subscribe this offer ", "250", "3000 MB", "Monthly", "*302#"));
        imageItems.add(new GDataProvider("Internet 350","All Telenor Postpaid customers are eligible for this offer.", "350+Tax", "600 MB,Rs. 1.024/MB", "30 Days", "*345*483#"));
        imageItems.add(new GDataProvider("Easy Card","All TalkShawk customers can subscribe this offer ", "350", "500 Telenor & Ptcl Min,50 Off-net Min, 500 SMS& MB's", "30 Days", "N/A"));
        imageItems.add(new GDataProvider("4G Monthly Bundle","All TalkShawk and Djuice customer can subscribe this offer ", "500", "6000 MB", "Monthly", "*303#"));
        imageItems.add(new GDataProvider("Internet 600","All Telenor Postpaid customers are eligible for this offer.", "600+Tax", "4000 MB,Rs. 1.024/MB", "30 Days", "*345*484#"));
        imageItems.add(new GDataProvider("4G Monthly Plus Bundle","All TalkShawk and Djuice customer can subscribe this offer ", "750", "10,000 MB", "30 Days", "*345*136#"));
        imageItems.add(new GDataProvider("Internet 1000","All Telenor Postpaid customers are eligible for this offer.", "1000+Tax", "8000 MB,Rs. 1.024/MB", "30 Days", "*345*485#"));

        // The cast holds because the list is created as an ArrayList at the top of this method.
        return (ArrayList<GDataProvider>) imageItems;
    }

}

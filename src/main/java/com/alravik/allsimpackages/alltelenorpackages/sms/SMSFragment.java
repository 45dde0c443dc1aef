/*
 * Shows a fixed list of SMS bundles in a grid and opens SmsDetailActivity for the tapped one,
 * sometimes behind an interstitial ad. onCreateView fills the grid from getData through
 * SmSAdapter, loads a banner that shows itself on success and hides on failure, and starts loading
 * an interstitial. A tap builds the detail intent into the intent field; depending on the item id,
 * it either starts that intent directly or shows the interstitial, whose onAdClosed starts the
 * same field later.
 */
package com.alravik.allsimpackages.alltelenorpackages.sms;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class SMSFragment extends Fragment {

    GridView grid;
    SmSAdapter gridAdapter;
    /**
     * Host activity from getActivity; the cast in onCreateView requires the fragment to be hosted
     * by MainActivity.
     */
    MainActivity mMainActivity;
    /**
     * Written by the click listener and read by onAdClosed, so the ad's close always opens the
     * last tapped bundle.
     */
    Intent intent;
    InterstitialAd mInterstitialAd;
    /**
     * Built once in onCreateView and reused for the banner and every interstitial load.
     */
    AdRequest adRequest;

    public static SMSFragment newInstance() {
        return new SMSFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sms_tel, container, false);
        mMainActivity = (MainActivity) getActivity();

        grid = (GridView) rootView.findViewById(R.id.gridViewS);
        // The adapter casts its context to an Activity to inflate tiles, which MainActivity
        // satisfies.
        gridAdapter = new SmSAdapter(mMainActivity, R.layout.sms_adapter_tel, getData());
        grid.setAdapter(gridAdapter);
        mMainActivity.gridAnimation(grid);

        final AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed banner is set to GONE, so it leaves no empty space in the layout.
                mAdView.setVisibility(View.GONE);
            }
        });
        adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts here so an ad may be ready before the first tap that wants one.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Starts the detail intent that the click listener stored before calling show.
                startActivity(intent);

            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View v,
                                    int position, long id) {

                // SmSAdapter backs the grid, so the item at a position is an SmSDataProvider.
                SmSDataProvider item = (SmSDataProvider) parent.getItemAtPosition(position);

                intent = new Intent(mMainActivity, SmsDetailActivity.class);

                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                // The price is sent as "charges", the key SmsDetailActivity reads.
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // Odd ids open directly; even ids show the interstitial first when one is ready
                if (id % 2 != 0) {
                    // ArrayAdapter's item id equals the position, so odd positions land here: "5
                    // Day SMS Bundle" at position 1 opens directly, while "Daily SMS Bundle" at
                    // position 0 takes the ad branch.
                    startActivity(intent);
                    // Reloads after the direct open so a later even tap can show an ad.
                    mInterstitialAd.loadAd(adRequest);
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        // Opening the detail screen is left to onAdClosed, which fires when the
                        // user dismisses the ad.
                        mInterstitialAd.show();
                    } else {
                        // With no ad loaded the bundle opens at once, and a new load is requested.
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                }

            }
        });


        return rootView;
    }

    private ArrayList<SmSDataProvider> getData() {

        // A fresh list per call; each onCreateView hands the adapter new entries.
        ArrayList<SmSDataProvider> imageItems = new ArrayList();

        // Arguments run title, description, price string, allowance, validity, dial code; prices
        // are text, so "14.50" later shows in the grid as "Rs. 14.50/-".
        imageItems.add(new SmSDataProvider("Daily SMS Bundle", "TalkShawk customers can subscribe this offer.", "4",
                "200 SMS", "1 Day", "*345*116#"));

        imageItems.add(new SmSDataProvider("5 Day SMS Bundle", "TalkShawk customers can subscribe this offer.", "7",
                "300 SMS", "5 Days", "*345*015#"));

        imageItems.add(new SmSDataProvider("Weekly SMS Bundle", "TalkShawk customers can subscribe this offer.", "7",
                "1000 SMS", "7 Days", "*345*117#"));

        imageItems.add(new SmSDataProvider("15 Day Economy SMS Bundle", "TalkShawk customers can subscribe this offer.", "14.50",
                "600 SMS", "12 Days", "*345*112#"));

        imageItems.add(new SmSDataProvider("Monthly SMS Bundle", "TalkShawk customers can subscribe this offer.", "40",
                "5000 SMS", "30 Days", "*345*363#"));

        imageItems.add(new SmSDataProvider("Easy Card", "All TalkShawk customers can subscribe this offer ", "350",
                "500 Telenor & Ptcl Min,50 Off-net Min, 500 SMS& MB's", "30 Days", "N/A"));

        imageItems.add(new SmSDataProvider("Daily Messaging Bundle", "Dujuice customers can subscribe this offer.", "2",
                "300 SMS", "Daily", "*2*2*1#"));

        imageItems.add(new SmSDataProvider("Weekly Messaging Bundle", "Dujuice customers can subscribe this offer.,100 MB WhatsApp ", "10",
                "1200 SMS", "7 Days", "*2*2*2#"));

        imageItems.add(new SmSDataProvider("15 Day Messaging Bundle", "200 MB WhatsApp ", "35",
                "3500 SMS", "15 Days", "*2*2*5#"));

        imageItems.add(new SmSDataProvider("Monthly Messaging Bundle", "300 MB WhatsApp/Facebook ", "40",
                "10000 SMS", "30 Days", "*2*2*3#"));

        imageItems.add(new SmSDataProvider("SMS Minutes Bundle", "Djuice customers can subscribe this offer,12 Telenor Minutes.", "11.95",
                "700 SMS", "7 Days", "*345*105#"));

        imageItems.add(new SmSDataProvider("SMS Bundle 30", "All Pospaid customers are eligible for this offer.", "30",
                "250 SMS", "Basic Monthly", "*345*761#"));

        imageItems.add(new SmSDataProvider("SMS Bundle 60", "All Pospaid customers are eligible for this offer.", "60",
                "600 SMS", "Monthly", "*345*762#"));

        imageItems.add(new SmSDataProvider("SMS Bundle 200", "All Pospaid customers are eligible for this offer.", "200",
                "6000 SMS", "Monthly", "*345*763#"));

        return imageItems;
    }

}

/*
 * Lists call packages in a grid and opens the chosen package's detail screen, sometimes after an
 * interstitial ad. onCreateView inflates the layout, fills the grid from the fixed list built by
 * getData, loads a banner and an interstitial, and wires up the item click. A click stores the
 * detail Intent in the intent field. That field is shared with the interstitial's close listener,
 * which starts the activity once the ad is dismissed. Each direct open requests a fresh
 * interstitial, so one may be ready for a later even-id click.
 */
package com.alravik.allsimpackages.alltelenorpackages.call;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alravik.allsimpackages.alltelenorpackages.MainActivity;
import com.alravik.allsimpackages.alltelenorpackages.R;

import java.util.ArrayList;

public class OneFragment extends Fragment {
    GridView grid;
    CallAdapter gridAdapter;
    MainActivity mMainActivity;
    Button Back, Next;
    RelativeLayout Show;
    /**
     * Built once in onCreateView and reused by the banner load and every interstitial load.
     */
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    /**
     * Written on each grid click and read when the interstitial closes, so it always holds the
     * most recently clicked package.
     */
    Intent intent;

    /**
     * Takes no arguments, since the grid content comes from getData and not from a bundle.
     */
    public static OneFragment newInstance() {
        return new OneFragment();
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public OneFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_call_tel, container, false);
        // The host must be MainActivity; this cast throws otherwise, and the adapter,
        // gridAnimation and the detail Intent all use it.
        mMainActivity = (MainActivity) getActivity();

        grid = (GridView) rootView.findViewById(R.id.gridViewCall);
        // getData builds a new list on each call, so every created view gets its own list of
        // packages.
        gridAdapter = new CallAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid.setAdapter(gridAdapter);
        mMainActivity.gridAnimation(grid);

        // Final so the anonymous ad listener can reach the banner view.
        final AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // The banner is shown only after a successful load; a failed load uses GONE so it
                // leaves no gap in the layout.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }
        });
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The first load starts here, so an ad may be ready by the first even-id click.
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reads the field rather than a captured value, so the package clicked just before
                // the ad opened is the one shown after it closes.
                startActivity(intent);
            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // For an ArrayAdapter the row id equals the position, so the parity test below
                // works on the grid position.
                CallDataProvider item = (CallDataProvider) parent.getItemAtPosition(position);

                intent = new Intent(mMainActivity, CallDetailActivity.class);

                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // Interstitial is offered only on every other item; otherwise open details directly
                if (id % 2 != 0) {
                    startActivity(intent);
                    // Starts loading another interstitial so one may be ready by the next even-id
                    // click.
                    mInterstitialAd.loadAd(adRequest);
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        // Details open from onAdClosed, not here; nothing reloads the ad on close,
                        // so the next load waits for a later click that opens details directly.
                        mInterstitialAd.show();
                    } else {
                        startActivity(intent);
                        // An even id with no ad ready opens details at once and retries the ad
                        // load.
                        mInterstitialAd.loadAd(adRequest);

                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Builds the 29 fixed packages in display order, so list index, grid position and row id all
     * match; nothing is read from storage or the network.
     */
    private ArrayList<CallDataProvider> getData() {
        ArrayList<CallDataProvider> imageItems = new ArrayList<>();

        imageItems.add(new CallDataProvider("Talkshawk 2 Paisa Daily", "All TalkShawk customer can subscribe this offer", "1.20", "Rs. 0.02/Sec (incl. Tax)", "1 Day", "*020#"));
        imageItems.add(new CallDataProvider("Talkshawk 2 Paisa Weekly Offer", "All TalkShawk customer can subscribe this offer", "4.78", "2paisa/sec for all network", "7 Days", "*345*227#"));
        imageItems.add(new CallDataProvider("Prime Time Offer", "250 Telenor Minutes,SMS:500 SMS,15 MB (3G)", "5", "Free Onnet FNF Calls 9PM - 9AM", "1 Day", "*345*929#"));
        imageItems.add(new CallDataProvider("Talkshawk Good Time Offer", "All TalkShawk customers can subscribe this offer ", "5.50", "2 hours free calls", "Daily", "*345*20#"));
        imageItems.add(new CallDataProvider("djuice Team Offer", "250 Telenor Minutes,SMS:500 SMS,15 MB (3G)", "6", "Free djuice and FNF calls,Free Facebook, WhatsApp, Twitter, line, Instagram", "1 Day", "*345*11#"));
        imageItems.add(new CallDataProvider("Telenor Din Bhar Package", "All Prepaid customres are eligible for this offer", "8", "10000 Onnet Minutes, 20 Mb's", "1 Days(12AM-7PM)", "*5*727#"));
        imageItems.add(new CallDataProvider("Daily Hybrid Bundle", "All Djuice customer can subscribe this offer", "10", "50 Telenor Minutes,10 MB", "1 Day", "*345*700#"));
        imageItems.add(new CallDataProvider("Saat Se Saat Offer", "TalkShawk customers can subscribe this offer ", "10", "Unlimited on-net 12AM-7PM", "1 Day", "*5*727#"));
        imageItems.add(new CallDataProvider("Telenor Full Day Package", "All Prepaid customres are eligible for this offer", "13", "10000 Onnet Minutes, 60Mb's", "1 Day", "*5*250#"));
        imageItems.add(new CallDataProvider("Hatrick Offer", "All Prepaid customres are eligible for this offer", "13.50", "100 Onnet Min&Sms, free cric info", "1 Day", "*345*55#"));
        imageItems.add(new CallDataProvider("Talkshawk Superhit Offer", "TalkShawk customers can subscribe this offer ", "15", "Free Calls except 7pm-10pm", "1 Day", "*345*011#"));
        imageItems.add(new CallDataProvider("Telenor 50 Minutes", "All Telenor subscribers are eligible for this offer.", "15", "50 Onnet Min& 300Sms, 4 Mb's", "1 Day", "*240#"));
        imageItems.add(new CallDataProvider("24 hr Poora Pakistan Offer", "All TalkShawk customer can subscribe this offer", "16.73", "75 Minutes", "1 Day", "*345*24#"));
        imageItems.add(new CallDataProvider("Telenor 3 Day Din Bhar Package", "All Postpaid customres are eligible for this offer", "24.50", "10000 Onnet Minutes", "3 Days(6AM-6PM)", "*345*626#"));
        imageItems.add(new CallDataProvider("3 Day Onnet Offer", "250 Telenor Minutes,SMS:500 SMS,15 MB (3G)", "25", "50 Telenor Minutes,10 MB", "3 Days", "*730#"));
        imageItems.add(new CallDataProvider("Telenor 3 Day Super Hit Package", "All Prepaid customres are eligible for this offer", "34", "10000 Onnet Minutes", "7 Days(Except 7PM-10PM)", "*345*299#"));
        imageItems.add(new CallDataProvider("3 Din Sahulat Offer", "All TalkShawk customer can subscribe this offer", "40", "25 Offnet Minutes,250 Minutes,SMS:250,50MB Internet along with 100MB for WhatsApp, Twitter & Facebook", "3 Days", "*5*3#"));
        imageItems.add(new CallDataProvider("Haftawaar Chappar Phaar Offer", "TalkShawk customersare can subscribe this offer ", "50", "1200 Onnet Mins,70 MB", "7 Days", "*5*700#"));
        imageItems.add(new CallDataProvider("Any Network Voice Bundle 50", "All Postpaid customres are eligible for this offer", "50", "40 Minutes", "N/A", "*345*821#"));
        imageItems.add(new CallDataProvider("Haftawar Sahulat Offer", "All TalkShawk customer can subscribe this offer", "95", "Offnet: 70 Min,Onnet:1000 Min,SMS:700,100MB internet along with 350MB Social Pack", "7 Days", "*5*7#"));
        imageItems.add(new CallDataProvider("EasyCard Weekly", "All TalkShawk customers can subscribe this offer ", "170", "500 Telenor & Ptcl Min,50 Off-net Min, 500 SMS& 750 MB's", "7 Days", "N/A"));
        imageItems.add(new CallDataProvider("Easy Card", "All TalkShawk customers can subscribe this offer ", "350", "500 Telenor & Ptcl Min,50 Off-net Min, 500 SMS& MB's", "30 Days", "N/A"));
        imageItems.add(new CallDataProvider("EasyCard Plus", "All TalkShawk customers can subscribe this offer ", "600", "1500 Telenor & Ptcl Min,150 Off-net Min, 1500 SMS& MB's", "30 Days", "N/A"));
        imageItems.add(new CallDataProvider("On Net Bundle 250", "All Postpaid customres are eligible for this offer", "250", "800 On-Net Minutes", "Daily", "*345*832#"));
        imageItems.add(new CallDataProvider("On Net Bundle 100", "All Postpaid customres are eligible for this offer", "100", "200 On-Net Minutes", "Daily", "*345*831#"));
        imageItems.add(new CallDataProvider("Any Network Voice Bundle 250", "All Postpaid customres are eligible for this offer", "250", "200 Minutes", "30 Days", "*345*822#"));
        imageItems.add(new CallDataProvider("Telenor Mahana Rakhwala Package", "All Telenor subscribers are eligible for this offer.", "418", "3000 Onnet Min&Sms, 300 Mb's", "1 Month", "*345*30#"));
        imageItems.add(new CallDataProvider("Any Network Voice Bundle 550", "All Postpaid customres are eligible for this offer", "550", "550 Minutes", "Daily", "*345*823#"));
        imageItems.add(new CallDataProvider("On Net Bundle 550", "All Postpaid customres are eligible for this offer", "550", "2500 Onnet Minutes", "Monthly", "*345*833#"));

        return imageItems;
    }
}

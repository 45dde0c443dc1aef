/*
 * Shows a fixed list of offers in a grid and opens OfferDetailActivity for the tapped one,
 * sometimes behind an interstitial ad. onCreateView builds the grid from getData through
 * OfferAdapter and loads a banner that shows or hides itself by load result. It also prepares an
 * interstitial. The click listener builds the detail intent into the shared intent field, then
 * either starts it directly or shows the interstitial, whose onAdClosed starts that same field; so
 * the field must be set before show is called.
 */
package com.alravik.allsimpackages.alltelenorpackages.offer;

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

public class OffersFragment extends Fragment {

    /**
     * Host activity, cast in onCreateView; the fragment must sit inside MainActivity or the cast
     * throws ClassCastException.
     */
    MainActivity mMainActivity;
    GridView grid;
    OfferAdapter gridAdapter;

    /**
     * Shared between the click listener and the interstitial's onAdClosed; it holds the detail
     * intent of the last tapped tile.
     */
    Intent intent;
    InterstitialAd mInterstitialAd;
    /**
     * One request object, reused for the banner and for every interstitial load.
     */
    AdRequest adRequest;

    /**
     * Android recreates fragments through this public no-argument constructor, so it has to stay.
     */
    public OffersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_others_tel, container, false);
        mMainActivity = (MainActivity) getActivity();

        grid = (GridView) rootView.findViewById(R.id.gridViewO);
        // MainActivity is passed as the adapter's context, which meets the adapter's need for an
        // Activity to inflate tiles.
        gridAdapter = new OfferAdapter(mMainActivity, R.layout.offer_adapter_tel, getData());
        grid.setAdapter(gridAdapter);
        mMainActivity.gridAnimation(grid);

        final AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner only takes space once an ad has arrived; on failure GONE removes it
                // from the layout.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }
        });
        adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // This first load gives the interstitial a chance to be ready by the first tap on an even
        // id.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Runs after the user dismisses the ad and continues to the offer tapped before
                // show was called.
                startActivity(intent);

            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // The grid's adapter is OfferAdapter, so each item is an OfferDataProvider.
                OfferDataProvider item = (OfferDataProvider) parent.getItemAtPosition(position);

                intent = new Intent(mMainActivity, OfferDetailActivity.class);

                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                // The price travels under the key "charges", which OfferDetailActivity reads back.
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // Odd ids open directly; even ids show the interstitial first when one is ready
                if (id % 2 != 0) {
                    // ArrayAdapter reports each item's position as its id, so this branch takes
                    // odd positions: the second tile (position 1) opens at once, while the first
                    // (position 0) goes to the ad branch.
                    startActivity(intent);
                    // A fresh load after the direct open lets a later even tap find an ad ready.
                    mInterstitialAd.loadAd(adRequest);
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        // The detail activity is not started here; onAdClosed starts it once the
                        // ad is dismissed.
                        mInterstitialAd.show();
                    } else {
                        // No ad is ready, so the offer opens directly and another load is
                        // requested.
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                }

            }
        });

        return rootView;
    }

    private ArrayList<OfferDataProvider> getData() {

        // Builds a new list on each call, so each onCreateView gives the adapter its own entries.
        ArrayList<OfferDataProvider> imageItems = new ArrayList();

        // Each entry gives, in order, a title, a description, a price string, an allowance, a
        // validity and a dial code; all are plain text, e.g. the price "2.50+Tax" shows in the
        // grid as "Rs. 2.50+Tax/-".
        imageItems.add(new OfferDataProvider("Talkshawk SIM Lagao Offer", "All Talkshawk & Dujuice customer sare can subscribe this offer.",
                "0", "Min:3000 Onnet, SMS:3000,3000MB", "60 Days", "*2222#"));

        // List order fixes each entry's position and so its click branch: this entry sits at
        // position 1 and opens without the interstitial.
        imageItems.add(new OfferDataProvider("TELENOR SUPERLOAD OFFER", "All Talkshawk & Dujuice customer sare can subscribe this offer.",
                "50", "Min:20 All networks", "1 Day", "*5*100#"));

        imageItems.add(new OfferDataProvider("Afghanistan Offer", "All,TalkShawk & Postpaid customers are eligible for this offer. " +
                "Dial 111 before the number. i.e. 1110093xxxxxx. ", "0", "Rs.3.99+Tax/20 Sec", " Unlimited", "N/A"));

        imageItems.add(new OfferDataProvider("USA, Canada and UK Offer", "All,TalkShawk & Postpaid customers are eligible for this offer." +
                " Dial 999 before the number. i.e. 9990017xxxxxx. ", "0", "Rs. 4.99+Tax/15 Min", "24 Hours", "N/A"));

        imageItems.add(new OfferDataProvider("UAE Offer", "All,TalkShawk & Postpaid customers are eligible for this offer." +
                " Dial 111 before the number. i.e. 1110097xxxxxx. ", "0", "3.50+Tax/20 Sec", "24 Hours", "N/A"));

        imageItems.add(new OfferDataProvider("International Discount Offer-KSA", "All,TalkShawk & Postpaid customers are eligible for this offer." +
                " Dial 111 before the number", "2.50+Tax", "10 Telenor minutes on every call", "Unlimited", "*345*6##"));

        imageItems.add(new OfferDataProvider("IDD Daily Voice Bundle", "Subscribe to the International bundle and get free minutes to call to 24 countries" +
                " including Malaysia, China, Italy (L), Spain, Greece. ", "12", "10 International Minutes", "1 Day", "*345*7#"));

        imageItems.add(new OfferDataProvider("IDD Weekly Voice Bundle", "Subscribe to the International bundle and get free minutes to call to 24 countries" +
                " including Malaysia, China, Italy (L), Spain, Greece.", "85", "70 International Minutes", "7 Days", "*345*8#"));

        imageItems.add(new OfferDataProvider("IDD Monthly Voice Bundle", "Subscribe to the International bundle and get free minutes to call to 24 countries" +
                " including Malaysia, China, Italy (L), Spain, Greece.", "350", "300 International Minutes", "30 Days", "*345*9#"));

        imageItems.add(new OfferDataProvider("5544 Offer", "All Talkshawk and djuice subscribers are eligible for this offer.", "7",
                "Complete usage solution for one day as per your requirement.", "1 Day", "Dial:5544"));

        imageItems.add(new OfferDataProvider("Telenor EasyCard", "All Talkshawk customers are eligible for this offer", "350",
                "Min offnet:50, Min Onnet:500,SMS:500,500MB", "30 Days", "*555*xxxxxxxxxxxx#"));

        return imageItems;
    }


}

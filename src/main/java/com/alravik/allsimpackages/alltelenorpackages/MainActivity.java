/*
 * Sets up the main screen: a ViewPager whose FragmentPagerAdapter builds each tab's fragment from
 * its position and titles it from TITLES, then asks for CALL_PHONE if it is not yet granted.
 * gridAnimation is public and separate from onCreate; it sets a fade-in layout animation on
 * whatever GridView it is given.
 */
package com.alravik.allsimpackages.alltelenorpackages;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;

import com.alravik.allsimpackages.alltelenorpackages.call.OneFragment;
import com.alravik.allsimpackages.alltelenorpackages.internet.GFragment;
import com.alravik.allsimpackages.alltelenorpackages.offer.OffersFragment;
import com.alravik.allsimpackages.alltelenorpackages.sms.SMSFragment;

/**
 * Launcher: four tabs of packages (Call, SMS, 3G/4G, Offers), each a grid fragment.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The order must match the cases in getItem, because getCount is this array's length; position
     * 3, and any position past the listed cases, falls to the default OffersFragment.
     */
    private static final String[] TITLES = {"Call", "SMS", "3G/4G", "Offers"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter keeps each fragment in the fragment manager once it is made, so
        // getItem runs only the first time a position is needed.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return OneFragment.newInstance();
                    case 1:
                        return SMSFragment.newInstance();
                    case 2:
                        return GFragment.newInstance();
                    default:
                        return new OffersFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });

        // The detail screens dial with ACTION_CALL, which needs CALL_PHONE at run time.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // This runs on every onCreate while the permission is missing, including when the
            // activity is recreated; request code 1 is not read anywhere in this class.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    /**
     * Fades the grid's cells in one after another as the grid is laid out.
     */
    public void gridAnimation(GridView grid) {
        Animation animation = new AlphaAnimation(0f, 1f);
        // Each cell fades for 300 ms. LayoutAnimationController's default delay is half the
        // duration, so cell 4 starts at 600 ms and is fully shown at 900 ms.
        animation.setDuration(300);
        grid.setLayoutAnimation(new LayoutAnimationController(animation));
    }
}

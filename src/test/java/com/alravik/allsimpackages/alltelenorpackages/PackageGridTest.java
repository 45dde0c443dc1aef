/*
 * Runs every test four times, once for each row of tabs(). Before each run, showTab builds
 * MainActivity, moves the pager to that tab, drains the main looper so the tab's views exist, and
 * finds its grid. The tests tap cells through the grid's shadow and read the Intent that
 * MainActivity started. The detail test then builds that detail activity from the Intent and finds
 * its views by name, using the row's id prefix. The tap order in the first test matters, because
 * the first even tap uses up the loaded interstitial.
 */
package com.alravik.allsimpackages.alltelenorpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alravik.allsimpackages.alltelenorpackages.call.CallDetailActivity;
import com.alravik.allsimpackages.alltelenorpackages.internet.GDetailActivity;
import com.alravik.allsimpackages.alltelenorpackages.offer.OfferDetailActivity;
import com.alravik.allsimpackages.alltelenorpackages.sms.SmsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;
import java.util.List;

/**
 * Each tab's grid, as MainActivity hosts it, and the detail screen that its cells open.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PackageGridTest {

    @Parameters(name = "{1}")
    public static List<Object[]> tabs() {
        // Each row holds the tab index, the detail screen's action bar title, the detail activity,
        // the grid id, the prefix of the detail view ids, and the charges text and dial URI
        // expected for the package at position 1. In the tel: URIs, "%23" is "#" in its encoded
        // string form.
        return Arrays.asList(new Object[][]{
                {0, "Call", CallDetailActivity.class, R.id.gridViewCall, "call", "Rs.4.78/-", "tel:*345*227%23"},
                {1, "Pacakge Detail", SmsDetailActivity.class, R.id.gridViewS, "sms", "Rs.7/-", "tel:*345*015%23"},
                {2, "3G/4G", GDetailActivity.class, R.id.gridViewG, "gg", "Rs.5/-", "tel:*5*325%23"},
                {3, "Offers", OfferDetailActivity.class, R.id.gridViewO, "offer", "Rs.50/-", "tel:*5*100%23"},
        });
    }

    @Parameter(0)
    public int tab;
    @Parameter(1)
    public String actionBarTitle;
    @Parameter(2)
    public Class<? extends AppCompatActivity> detail;
    @Parameter(3)
    public int gridId;
    @Parameter(4)
    public String idPrefix;
    /**
     * The "charges" extra equals getPrice, the bare number, yet the screen shows "Rs.50/-" for
     * Offers, so the "Rs." and "/-" are added on the detail screen.
     */
    @Parameter(5)
    public String secondCharges;
    @Parameter(6)
    public String secondDial;
    private MainActivity main;
    private GridView grid;

    @Before
    public void showTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(tab);
        // setCurrentItem leaves fragment work queued on the main looper; idling runs that work, so
        // findViewById can reach grids of later tabs such as Offers.
        shadowOf(Looper.getMainLooper()).idle();
        grid = (GridView) main.findViewById(gridId);
    }

    @Test
    public void cellsOpenTheirPackageAtOnceOrBehindTheInterstitial() {
        // The interstitial loaded with the grid: the first even tap shows it and opens on close.
        assertOpens(tap(0), 0);
        // The ad was used up: the next even tap opens at once.
        assertOpens(tap(2), 2);
        // Odd taps open at once.
        assertOpens(tap(1), 1);

        // The banner is looked up from the grid's parent, so it must be a sibling of the grid in
        // each tab's layout.
        View banner = ((View) grid.getParent()).findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void detailShowsThePackageAndActivateDialsItsCode() {
        // Position 1 is odd, so it opens at once whatever state the interstitial is in.
        Intent opened = tap(1);
        AppCompatActivity screen = Robolectric.buildActivity(detail, opened).setup().get();
        DataProvider item = (DataProvider) grid.getItemAtPosition(1);

        assertEquals(actionBarTitle, screen.getSupportActionBar().getTitle());
        assertEquals(item.getTitle(), text(screen, "title"));
        assertEquals(item.getDetail(), text(screen, "detail"));
        assertEquals(item.getValidity(), text(screen, "validity"));
        assertEquals(item.getVolume(), text(screen, "volume"));
        assertEquals(secondCharges, text(screen, "charges"));
        assertEquals(item.getCode(), text(screen, "code"));

        // CALL_PHONE not granted: Activate asks for it, and dials once it is granted.
        screen.findViewById(R.id.bt_activate).performClick();
        // getNextStartedActivity removes the Intent it returns from the queue, so the Intent read
        // after the permission is granted is a different one.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(screen).getNextStartedActivity().getAction());
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The grant goes to the application shadow first, so any permission check the screen makes
        // while handling the result succeeds; the result is then delivered by hand with the
        // screen's own request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(secondDial, call.getDataString());
    }

    /**
     * performItemClick fires the grid's item click listener, and the started Intent is read from
     * main. Each tap's Intent can be read only once.
     */
    private Intent tap(int position) {
        shadowOf(grid).performItemClick(position);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Checks the target class and all six extras against the grid item at that position; "charges"
     * must hold the bare price.
     */
    private void assertOpens(Intent opened, int position) {
        DataProvider item = (DataProvider) grid.getItemAtPosition(position);
        assertEquals(detail.getName(), opened.getComponent().getClassName());
        assertEquals(item.getTitle(), opened.getStringExtra("title"));
        assertEquals(item.getDetail(), opened.getStringExtra("detail"));
        assertEquals(item.getPrice(), opened.getStringExtra("charges"));
        assertEquals(item.getVolume(), opened.getStringExtra("volume"));
        assertEquals(item.getValidity(), opened.getStringExtra("validity"));
        assertEquals(item.getCode(), opened.getStringExtra("code"));
    }

    private String text(AppCompatActivity screen, String field) {
        // The name is built as prefix, underscore and field, for example "gg_code". getIdentifier
        // returns 0 for an unknown name, and the cast below then fails on a null view.
        int id = screen.getResources().getIdentifier(idPrefix + "_" + field, "id", screen.getPackageName());
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

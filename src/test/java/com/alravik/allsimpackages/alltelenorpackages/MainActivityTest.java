/*
 * Checks MainActivity's state right after start: the four tab titles in order, and the Call grid
 * as first shown (a layout animation is set, 29 packages, the first cell's title and formatted
 * price). It also checks that CALL_PHONE is requested only while it has not been granted.
 */
package com.alravik.allsimpackages.alltelenorpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithFourTabsAndTheCallGridAndAsksToDial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.getSupportActionBar());
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        assertEquals(4, tabs.getCount());
        // The titles are written out here instead of read from TITLES, which is private, so any
        // reordering of the tabs fails this test.
        String[] titles = {"Call", "SMS", "3G/4G", "Offers"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getPageTitle(i));
        }

        GridView grid = (GridView) activity.findViewById(R.id.gridViewCall);
        assertNotNull(grid.getLayoutAnimation());
        assertEquals(29, grid.getCount());
        // getChildAt needs the grid to be laid out, which the visible step of setup provides;
        // child 0 holds the first package.
        TextView title = (TextView) grid.getChildAt(0).findViewById(R.id.pkg_title);
        TextView price = (TextView) grid.getChildAt(0).findViewById(R.id.price);
        assertEquals("Talkshawk 2 Paisa Daily", title.getText().toString());
        // Cell prices have a space after "Rs.", unlike the "Rs.4.78/-" form that PackageGridTest
        // expects on the detail screens.
        assertEquals("Rs. 1.20/-", price.getText().toString());

        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void asksNothingOnceCallPhoneIsGranted() {
        // The permission is granted before the activity is built, because onCreate makes its check
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}

/*
 * Runs MainActivity through Robolectric's full setup (create, start, resume, visible), then prints
 * the action bar title, each tab title, and the title, price and volume of every Call grid cell.
 * It asserts nothing, so it passes unless a lookup or cast throws.
 */
package com.alravik.allsimpackages.alltelenorpackages;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, through its launcher activity, and prints what it shows. Not a
 * test: the README's start command runs it (mvn test -Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Tab: " + pager.getAdapter().getPageTitle(i));
        }
        // The Call grid can be found because tab 0 is the pager's first page, and that page is
        // created during setup.
        GridView grid = (GridView) activity.findViewById(R.id.gridViewCall);
        for (int i = 0; i < grid.getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh cell for every position,
            // so rows outside the visible area print too.
            View cell = grid.getAdapter().getView(i, null, grid);
            System.out.println("  " + text(cell, R.id.pkg_title) + " | " + text(cell, R.id.price)
                    + " | " + text(cell, R.id.volume));
        }
    }

    private static CharSequence text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText();
    }
}

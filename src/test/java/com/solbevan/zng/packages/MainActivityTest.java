/*
 * Provides the helpers the page tests share for starting the app, tapping a grid tile and reading
 * a label. It also holds one test that the launched screen has both titled pages with their full
 * grids. launch must run before tap or text, since they work on the views it lays out.
 */
package com.solbevan.zng.packages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does and returns its running MainActivity. */
    public static MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solbevan.zng.packages");
        // This fails if the package's launch intent does not point at MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling the main looper runs posted work, such as the pager adding its fragments, so the
        // grids are filled before tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the grid's tile at position as a user does and returns the screen it starts, if any. */
    public static Intent tap(GridView grid, int position) {
        // getChildAt counts from the first visible tile, so this reaches the right tile only while
        // the grid is unscrolled and that tile is on screen.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        // Returns null when the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String text(View view, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsBothPagesWithTheirGrids() {
        MainActivity activity = launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

        assertEquals("Call", pager.getAdapter().getPageTitle(0));
        assertEquals("3G/4G", pager.getAdapter().getPageTitle(1));
        assertEquals(37, ((GridView) activity.findViewById(R.id.gridViewCall)).getCount());
        assertEquals(30, ((GridView) activity.findViewById(R.id.gridViewG)).getCount());
    }
}

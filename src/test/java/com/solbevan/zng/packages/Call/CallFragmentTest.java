/*
 * Robolectric tests of the Call page. Each test launches the app, takes the Call grid and its
 * fragment, and drives them by tapping tiles. They check the tiles and their order, and which taps
 * show the interstitial ad before the detail screen. They also check the extras handed to
 * CallDetailActivity, how that screen shows them, and the dial intent its activate button starts.
 */
package com.solbevan.zng.packages.Call;

import static com.solbevan.zng.packages.MainActivityTest.launch;
import static com.solbevan.zng.packages.MainActivityTest.tap;
import static com.solbevan.zng.packages.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.solbevan.zng.packages.MainActivity;
import com.solbevan.zng.packages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallFragmentTest {
    private GridView grid;
    private CallFragment page;

    @Before
    public void startApp() {
        MainActivity activity = launch();
        grid = (GridView) activity.findViewById(R.id.gridViewCall);
        // Index 0 relies on the pager adding the Call page first.
        page = (CallFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void browseShowsTheBundlesInOrder() {
        assertEquals(37, grid.getCount());
        assertEquals("Z3000", ((CallDataProvider) grid.getItemAtPosition(36)).getTitle());
        // getChildAt(0) is the first visible tile, which is position 0 because the grid is
        // unscrolled.
        View tile = grid.getChildAt(0);
        assertEquals("Student Bundle", text(tile, R.id.pkg_title));
        assertEquals("Rs. 3/-", text(tile, R.id.price));
        assertEquals("Onnet Min:120", text(tile, R.id.volume));
    }

    @Test
    public void openEvenTileShowsTheLoadedAdThenTheDetail() {
        assertTrue(page.mInterstitialAd.isLoaded());
        // Tapping tile 0 while the ad is loaded uses up the ad and still starts the detail screen.
        Intent detail = tap(grid, 0);

        assertFalse(page.mInterstitialAd.isLoaded());
        assertEquals(CallDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Student Bundle", detail.getStringExtra("title"));
        assertEquals("Auto-Resubscription : No", detail.getStringExtra("detail"));
        assertEquals("2 Hours (except 6p.m to 10p.m)", detail.getStringExtra("validity"));
        assertEquals("Onnet Min:120", detail.getStringExtra("volume"));
        // The charges extra is the bare number, and the detail screen adds "Rs." and "/-" itself,
        // as the read test shows.
        assertEquals("3", detail.getStringExtra("charges"));
        assertEquals("*3000#", detail.getStringExtra("code"));
        // A null here shows that the tap started only one activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void openWithoutAdOrOnOddTileGoesStraightToTheDetail() {
        // The first tap uses up the ad, so tile 2, though even, must open the detail directly; the
        // ad is then expected to be loaded again.
        tap(grid, 0);
        assertEquals("Full Gup Offer", tap(grid, 2).getStringExtra("title"));
        assertTrue(page.mInterstitialAd.isLoaded());

        // Tile 1 is odd, so it opens directly and leaves the loaded ad unused.
        assertEquals("Super Student Bundle", tap(grid, 1).getStringExtra("title"));
        assertTrue(page.mInterstitialAd.isLoaded());
    }

    private CallDetailActivity openDetail(int position) {
        return Robolectric.buildActivity(CallDetailActivity.class, tap(grid, position)).setup().get();
    }

    @Test
    public void readShowsTheBundleUnderTheCallTitle() {
        CallDetailActivity screen = openDetail(0);
        View detail = screen.findViewById(android.R.id.content);

        assertEquals("Call", screen.getSupportActionBar().getTitle());
        assertEquals("Student Bundle", text(detail, R.id.call_title));
        assertEquals("Auto-Resubscription : No", text(detail, R.id.call_detail));
        assertEquals("2 Hours (except 6p.m to 10p.m)", text(detail, R.id.call_validity));
        assertEquals("Onnet Min:120", text(detail, R.id.call_volume));
        assertEquals("Rs.3/-", text(detail, R.id.call_charges));
        assertEquals("*3000#", text(detail, R.id.call_code));
    }

    @Test
    public void activateDialsTheEncodedCode() {
        // '#' must travel as %23, because a raw '#' would begin a URI fragment, while '*' stays as
        // it is. Positions 2 and 29 cover a two-star code and a short one.
        assertEquals("tel:*3000%23", activate(0).getDataString());
        assertEquals("tel:*118*1%23", activate(2).getDataString());
        assertEquals("tel:*912%23", activate(29).getDataString());
    }

    private Intent activate(int position) {
        CallDetailActivity detail = openDetail(position);
        detail.findViewById(R.id.bt_activate).performClick();

        Intent call = shadowOf(detail).getNextStartedActivity();
        // ACTION_CALL dials straight away instead of opening the dialer with the number filled in.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }
}

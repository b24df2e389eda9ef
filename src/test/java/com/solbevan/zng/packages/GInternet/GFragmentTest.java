/*
 * Robolectric tests of the 3G/4G page that follow the same steps as the Call page tests. The grid
 * holds 30 data bundles in order, and tile 0 is the WhatsApp offer. Its ad-then-detail tap, the
 * extras passed to GDetailActivity, that screen's labels and the activate button's dial intent are
 * all checked against that one bundle.
 */
package com.solbevan.zng.packages.GInternet;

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
public class GFragmentTest {
    private GridView grid;
    private GFragment page;

    @Before
    public void startApp() {
        MainActivity activity = launch();
        grid = (GridView) activity.findViewById(R.id.gridViewG);
        // Index 1 is the second page the pager adds; it exists without swiping because a ViewPager
        // keeps the neighbouring page created.
        page = (GFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void browseShowsTheBundlesInOrder() {
        assertEquals(30, grid.getCount());
        // The title ends in a space and uses an en dash, so the match must be exact to the
        // character.
        assertEquals("Zong Monthly MBB \u2013 200 GB ", ((GDataProvider) grid.getItemAtPosition(29)).getTitle());
        View tile = grid.getChildAt(0);
        assertEquals("Whatsapp Offer", text(tile, R.id.pkg_title));
        assertEquals("Rs. 20/-", text(tile, R.id.price));
        assertEquals("4 GB WhatsApp Data", text(tile, R.id.volume));
    }

    @Test
    public void openEvenTileShowsTheLoadedAdThenTheDetail() {
        assertTrue(page.mInterstitialAd.isLoaded());
        Intent detail = tap(grid, 0);

        assertFalse(page.mInterstitialAd.isLoaded());
        assertEquals(GDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Whatsapp Offer", detail.getStringExtra("title"));
        // The detail extra is passed through unchanged, commas and quotes included.
        assertEquals("Dial *102# ,Charges 10 Paisa per inquiry, For deactivation SMS 'unsubsm' to 6464", detail.getStringExtra("detail"));
        assertEquals("30 Days", detail.getStringExtra("validity"));
        assertEquals("4 GB WhatsApp Data", detail.getStringExtra("volume"));
        // Charges arrive as the bare number "20", and the detail screen shows them as "Rs.20/-".
        assertEquals("20", detail.getStringExtra("charges"));
        assertEquals("*247#", detail.getStringExtra("code"));
        // A null here proves the ad-then-detail path started only one activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void openWithoutAdOrOnOddTileGoesStraightToTheDetail() {
        // Using up the ad first makes tile 2 open directly even though it is even, and the ad is
        // expected to be loaded again afterwards.
        tap(grid, 0);
        assertEquals("Facebook Daily", tap(grid, 2).getStringExtra("title"));
        assertTrue(page.mInterstitialAd.isLoaded());

        // Tile 1 is odd, so it skips the ad and leaves it loaded.
        assertEquals("IMO Offer", tap(grid, 1).getStringExtra("title"));
        assertTrue(page.mInterstitialAd.isLoaded());
    }

    private GDetailActivity openDetail() {
        // Only tile 0 is opened in this class, so the helper takes no position.
        return Robolectric.buildActivity(GDetailActivity.class, tap(grid, 0)).setup().get();
    }

    @Test
    public void readShowsTheBundleUnderThe3G4GTitle() {
        GDetailActivity screen = openDetail();
        View detail = screen.findViewById(android.R.id.content);

        assertEquals("3G/4G", screen.getSupportActionBar().getTitle());
        assertEquals("Whatsapp Offer", text(detail, R.id.gg_title));
        assertEquals("Dial *102# ,Charges 10 Paisa per inquiry, For deactivation SMS 'unsubsm' to 6464", text(detail, R.id.gg_detail));
        assertEquals("30 Days", text(detail, R.id.gg_validity));
        assertEquals("4 GB WhatsApp Data", text(detail, R.id.gg_volume));
        assertEquals("Rs.20/-", text(detail, R.id.gg_charges));
        assertEquals("*247#", text(detail, R.id.gg_code));
    }

    @Test
    public void activateDialsTheEncodedCode() {
        GDetailActivity detail = openDetail();
        detail.findViewById(R.id.bt_activate).performClick();

        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // '#' is sent as %23 so the whole code reaches the dialer instead of being cut off as a
        // URI fragment.
        assertEquals("tel:*247%23", call.getDataString());
    }
}

/*
 * Builds the launcher screen by inflating the main layout and giving its ViewPager an adapter with
 * two pages: the call bundles at position 0 and the 3G/4G bundles at position 1. Page titles use
 * the same position test, so the two switches must change together. gridAnimation only installs a
 * fade-in layout animation on whatever grid it is given.
 */
package com.solbevan.zng.packages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.GridView;

import com.solbevan.zng.packages.Call.CallFragment;
import com.solbevan.zng.packages.GInternet.GFragment;

/**
 * Launcher screen: pages the call bundles and the 3G/4G bundles, titled as their detail screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_zon);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the 3G/4G page, and getCount keeps positions to
                // 0 and 1.
                return position == 0 ? CallFragment.newInstance() : GFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Call" : "3G/4G";
            }
        });
    }

    /**
     * Lets the grid's tiles fade in one after another when it is first laid out.
     */
    public void gridAnimation(GridView grid) {
        // The controller staggers the fade-in across rows and columns, and it runs on the grid's
        // next layout of its children.
        grid.setLayoutAnimation(new GridLayoutAnimationController(
                AnimationUtils.loadAnimation(this, android.R.anim.fade_in)));
    }
}

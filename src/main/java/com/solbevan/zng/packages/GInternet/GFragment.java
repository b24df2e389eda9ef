/*
 * Presents a fixed list of data packages in a grid and opens the detail screen for a tapped
 * package, sometimes behind a full-screen ad. onCreateView builds the adapter from getData, loads
 * a banner, creates an interstitial, and wires two callbacks that share the intent field. The
 * click handler fills that field with the tapped record's fields, and the ad's close callback
 * later starts it, so onAdClosed relies on a click having set intent first. After a direct launch
 * the handler requests another interstitial, so a later tap may find one ready.
 */
package com.solbevan.zng.packages.GInternet;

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
import com.solbevan.zng.packages.MainActivity;
import com.solbevan.zng.packages.R;

import java.util.ArrayList;

public class GFragment extends Fragment {
    /**
     * Set in onCreateView. The host activity must be MainActivity, or the cast there throws.
     */
    MainActivity mMainActivity;
    GAdapter gridAdapterG;
    GridView grid3;
    /**
     * Holds the most recent tap's detail intent between the click and the ad's close callback.
     */
    Intent intent;
    InterstitialAd mInterstitialAd;
    /**
     * Built once and reused for the banner and for every interstitial load.
     */
    AdRequest adRequest;

    public static GFragment newInstance() {
        return new GFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_g_zon, container, false);
        mMainActivity = (MainActivity) getActivity();

        grid3 = (GridView) rootView.findViewById(R.id.gridViewG);
        // The host activity is passed as the context because GAdapter casts it to Activity to
        // inflate its cells.
        gridAdapterG = new GAdapter(mMainActivity, R.layout.g_adapter_zon, getData());
        grid3.setAdapter(gridAdapterG);
        mMainActivity.gridAnimation(grid3);

        // Ad Init
        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Initialize interstitial Ad
        mInterstitialAd = new InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        mInterstitialAd.loadAd(adRequest);

        // On the ad path, closing the ad is what opens the detail screen; the click handler does
        // not start the intent itself when it shows the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(intent);
            }
        });

        grid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, final long id) {
                // The grid's adapter is a GAdapter over GDataProvider records, so the item can be
                // cast directly.
                GDataProvider item = (GDataProvider) parent.getItemAtPosition(position);
                // Kept in the field rather than a local so that onAdClosed can start this same
                // intent after the ad is dismissed.
                intent = new Intent(mMainActivity, GDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // Interstitial is only offered on every other item
                if (id % 2 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                } else {
                    startActivity(intent);
                    // Requesting another ad on the direct path as well gives the next
                    // even-positioned tap a chance to find one loaded.
                    mInterstitialAd.loadAd(adRequest);
                }
            }
        });

        return rootView;
    }

    /**
     * Builds a new list on each call and holds it only in memory; the order of the adds is the
     * order of tiles in the grid. Each entry is made from six strings, so prices are kept as text
     * and get their currency formatting from the views that show them.
     */
    private ArrayList<GDataProvider> getData() {

        final ArrayList<GDataProvider> gridArray = new ArrayList<GDataProvider>();

        gridArray.add(new GDataProvider("Whatsapp Offer", "Dial *102# ,Charges 10 Paisa per inquiry, For deactivation SMS 'unsubsm' to 6464", "20", "4 GB WhatsApp Data", "30 Days", "*247#"));
        gridArray.add(new GDataProvider("IMO Offer", "For deactivation SMS unsub IMO to 6464", "20", "2 GB", "30 Day", "*466#"));
        gridArray.add(new GDataProvider("Facebook Daily", "For deactivation SMS 'unsub fb daily' to 6464", "5", "50 MB Data", "1 Day", "*6464#"));
        gridArray.add(new GDataProvider("Twitter Daily", "This package is only for Twitter", "2", "20 MB", "1 Day", "*6464#"));
        gridArray.add(new GDataProvider("Zong New SIM Offer", "New Zong Prepaid SIMs activated and MNP only", "0", "2000 Mb", "3 Days", "*10#"));
        gridArray.add(new GDataProvider("Classified Pack", "For deactivation SMS unsub CFD to 6464", "5", "50 MB", "1 Day", "*6464#"));
        gridArray.add(new GDataProvider("Social Pack 100 MB", "For Facebook, WhatsApps and Twitter, For deactivation SMS unsub Social to 6464", "10", "100 MB", "1 Day", "*6464#"));
        gridArray.add(new GDataProvider("Good Night Offer", "For deactivation SMS unsub gno to 6464.", "14.5", "2.5 GB of Free Internet Data Valid between: 1AM - 9AM", "1 Day", "just SMS 'gno' to 6464"));
        gridArray.add(new GDataProvider("Daily Basic", "For deactivation SMS unsub db to 6464", "15", "100 MB", "1 Day", "*6464#"));
        gridArray.add(new GDataProvider("Zong Day Time Offer", "For deactivation SMS unsub DTO to 6464.", "16", "1.2 GB of Free Internet Data Valid between: 4AM - 7PM", "1 Day", "To Subscribe: SMS 'dto' to 6464"));
        gridArray.add(new GDataProvider("Daily Data Max", "For deactivation SMS unsub dp to 6464.", "35", "500 MB", "1 Day", "*6464#"));
        gridArray.add(new GDataProvider("Zong Monthly Mini", "Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry", "50", "150 MB ", "30 Days", "*6464#"));
        gridArray.add(new GDataProvider("Super Weekly ", "For deactivation SMS unsub W to 6464", "120", "2.5 GB data", "7 Days", "*102#"));
        gridArray.add(new GDataProvider("Monthly Basic", "For deactivation SMS m500mb db to 6464", "150", "500 MB", "30 Days", "*6464#"));
        gridArray.add(new GDataProvider("Super Weekly Plus ", "For deactivation SMS unsub swp to 6464.", "160", "5 GB Internet Data", "7 Days", "*20#"));
        gridArray.add(new GDataProvider("Super Weekly Max", "For deactivation SMS unsub swp to 6464.", "200", "10GB [5GB is available between 4AM to 4PM]", "7 Days", "*20#"));
        gridArray.add(new GDataProvider("Combo Pack", "With Combo Pack, meet both your data and voice calling.", "200", "Get 3,000 MB and 50 All-network minutes for 15 days.", "15 Days", "*15#"));
        gridArray.add(new GDataProvider("Monthly Premium 3 Gb", "For deactivation SMS m2gb to 6464", "300", "3 GB", "30 Days", "*6464#"));
        gridArray.add(new GDataProvider("Monthly Premium 12 GB", "Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry", "717", "12GB + free nights (1GB FUP) 1am to 9am/Daily", "30 Days", "*6464#"));
        gridArray.add(new GDataProvider("All-in-1 Monthly 500", "For deactivation SMS 'Unsub monthly500' to 6464", "500", "Onnet Min:2000+ 150 Offnet min, 2000 SMS,2000 MB + 2048 Mb WhatsApps", "30 Days", "*6464#"));
        gridArray.add(new GDataProvider("Supreme Offer", "For deactivation SMS 'Unsub 750' to 6464", "800", "4000 Onnet Min, 300 Offnet Min,SMS:4000,MBs:4000 + 4000 MB WhatsApp", "30 Days", "*3030#"));
        gridArray.add(new GDataProvider("Data Share 5 GB", "Dial *6464*5# &Create Group,Subscribe to a bundle, Add member(s) & start sharing!", "500", "5 GB", "30 Days", "*6464*5#"));
        gridArray.add(new GDataProvider("Data Share 10 GB", "Dial *6464*5# &Create Group,Subscribe to a bundle, Add member(s) & start sharing!", "900", "10 Gb", "30 Days", "*6464*5#"));
        gridArray.add(new GDataProvider("Supreme Plus Offer", "For deactivation SMS 'Unsub spo' to 6464", "1300", "10000 Onnet Min, 600 Offnet Min,SMS:10000,MBs:10000 + 4000 MB WhatsApp", "30 Days", "*1500#"));
        gridArray.add(new GDataProvider("Monthly Premium 5 GB", "Send SMS: m10gb to 6464", "334.73", "5 GB", "30 Days", "*6464#"));
        gridArray.add(new GDataProvider("Zong Monthly MBB \u2013 36 GB ", "Device Only Package", "1500", "36 GB", "30 Days", "N/A"));
        gridArray.add(new GDataProvider("Zong Monthly MBB \u2013 75 GB ", "Device Only Package", "2500", "75 GB", "30 Days", "N/A"));
        gridArray.add(new GDataProvider("Zong Monthly MBB \u2013 100 GB ", "Device Only Package", "3720", "100 GB", "30 Days", "N/A"));
        gridArray.add(new GDataProvider("Zong Monthly MBB \u2013 150 GB ", "Device Only Package", "5951", "150 GB", "30 Days", "N/A"));
        gridArray.add(new GDataProvider("Zong Monthly MBB \u2013 200 GB ", "Device Only Package", "7439", "200 GB", "30 Days", "N/A"));

        return gridArray;
    }
}

/*
 * Shows a fixed catalogue of call packages in a grid with a banner ad, and opens the detail screen
 * for a tapped package. A tap fills the shared intent field with the package's fields as extras.
 * For even item ids, a loaded interstitial ad is shown first, and the detail screen starts only
 * when that ad is closed. Otherwise the screen starts at once and another interstitial load is
 * requested. The banner and interstitial loads reuse one AdRequest, and the host activity must be
 * MainActivity.
 */
package com.solbevan.zng.packages.Call;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solbevan.zng.packages.MainActivity;
import com.solbevan.zng.packages.R;

import java.util.ArrayList;

public class CallFragment extends Fragment {

    /**
     * Grid that displays the packages built by getData.
     */
    GridView grid2;
    CallAdapter gridAdapterC;
    Button Next,Back;
    RelativeLayout Show;
    MainActivity mMainActivity;
    /**
     * Full-screen ad created in onCreateView; for an even-id tap, its load state decides whether
     * the tap goes through the ad or straight to the detail screen.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Built once and reused for the banner and for every interstitial load.
     */
    AdRequest adRequest;
    /**
     * Set by each grid tap and read both there and in the ad-closed callback, so the callback
     * opens whichever package was tapped last.
     */
    Intent intent;
    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment CallFragment.
     */
    public static CallFragment newInstance() {
        // No arguments are stored; all content comes from getData when the view is created.
        return new CallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView= inflater.inflate(R.layout.fragment_call_zon, container, false);
        // Throws if the fragment is hosted by any other activity; the reference also serves as the
        // Activity context that CallAdapter needs.
        mMainActivity=(MainActivity) getActivity();

        grid2 = (GridView) rootView.findViewById(R.id.gridViewCall);
        // A fresh list from getData each time the view is created; grid positions follow its
        // insertion order.
        gridAdapterC = new CallAdapter(mMainActivity, R.layout.call_adapter_zon, getData());
        grid2.setAdapter(gridAdapterC);
        // Hands the grid to the host activity's gridAnimation.
        mMainActivity.gridAnimation(grid2);

        AdView adView = (AdView) rootView.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The banner starts loading immediately and needs no further handling here.
        adView.loadAd(adRequest);

        // Full screen Ad
        mInterstitialAd = new InterstitialAd(mMainActivity);
        // The unit id must be set before loadAd is called, hence this order.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        // Loading starts here so an ad may be ready by the first even-id tap.
        mInterstitialAd.loadAd(adRequest);

        //Ad listener to know when ad is closed and then open CallDetailActivity
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Relies on the tap handler having set intent before calling show(), which it
                // always does.
                startActivity(intent);
            }
        });

        grid2.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            // ArrayAdapter uses the position as the item id, so parity follows the row: taps on
            // positions 0, 2, 4 try the interstitial, while positions 1, 3, 5 open the details
            // directly.
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
                // The item comes from the adapter, that is, the entry at this position in the list
                // built by getData.
                CallDataProvider item = (CallDataProvider) parent.getItemAtPosition(position);
                // Extra keys here must match those CallDetailActivity reads; charges carries the
                // bare price, which the detail screen formats.
                intent = new Intent(mMainActivity,CallDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                // The ad decision below happens after the intent is fully built, so either path
                // opens the same package.
                intent.putExtra("title", item.getTitle());
                //Have ad every alternate time
                if (id%2 == 0)
                {
                    //Checks if ad is loaded properly
                    if (mInterstitialAd.isLoaded())
                    {
                        //Starts the full screen ad
                        mInterstitialAd.show();
                    }
                    else
                    {
                        //If ad isnt loaded properly it open activity and load the ad for next time
                        startActivity(intent);
                        // Reached on an even id with no ad ready: the details open without
                        // waiting, and a new load is requested so a later even tap may show an ad.
                        mInterstitialAd.loadAd(adRequest);

                    }
                }

                else
                {
                    //If it is not alternate value then open activity and load ad for next time
                    startActivity(intent);
                    // Odd ids never show the ad, but each still requests a fresh interstitial load
                    // with the shared AdRequest.
                    mInterstitialAd.loadAd(adRequest);

                }
            }
        });

        return rootView;
    }

    /**
     * Builds the catalogue in display order, six strings per entry as CallDataProvider's
     * constructor takes them; each call makes a new list, which becomes the adapter's backing
     * list.
     */
    private ArrayList<CallDataProvider> getData() {
        final ArrayList<CallDataProvider> gridArray = new ArrayList<>();

        // The first entry sits at position 0, so tapping it takes the ad path when an interstitial
        // is loaded.
        gridArray.add(new CallDataProvider("Student Bundle","Auto-Resubscription : No","3",
                "Onnet Min:120", "2 Hours (except 6p.m to 10p.m)","*3000#"));
        gridArray.add(new CallDataProvider("Super Student Bundle","For deactivation SMS unsub SSB to 7402","5",
                "Onnet Min:Unlimited, MBs:30", "2 Hours","*5555#"));
        gridArray.add(new CallDataProvider("Full Gup Offer","The offer will be auto-recursive. For deactivation SMS unsub to 1181.","5",
                "Onnet Min:75,SMS:100, 30 MB Whatsapp", "Midnight same day","*118*1#"));
        gridArray.add(new CallDataProvider("Sixer Plus","For deactivation SMS unsub to 666111","8",
                "Onnet Min:Unlimited,SMS:500, 1 MB","Midnight same day","*666#"));
        // Unlike the entries above, its last string is an SMS instruction instead of a star-hash
        // code; the detail screen shows it as the code text.
        gridArray.add(new CallDataProvider("Kashmir Offer","To subscribe Zong Kashmir Offer Write SMS 'AJK' and send it to 522 ","10",
                "Get Unlimited call to Zong No. from Kashmir & 1Mb internet.","1 Day","SMS 'AJK' send to 522"));
        gridArray.add(new CallDataProvider("Shandaar Offer","The offer will not be auto-recursive and will expire at midnight","12",
                "Onnet Min:Unlimited,SMS:800,MBs:50","1 Day","*999#"));
        gridArray.add(new CallDataProvider("Flutter Daily Bundle","For deactivation send unsub to 369.","10",
                "Onnet Min:120,SMS:120, 50 MB","1 Day","*369#"));
        gridArray.add(new CallDataProvider("Non Stop Offer","For deactivation SMS unsub to 7141","10",
                "Onnet Min:Unlimited (except 7pm-10pm)","Midnight same day","*777#"));
        gridArray.add(new CallDataProvider("Perfect package","The offer will be auto-recursive.","12",
                "Onnet Min:Unlimited, SMS:500,MBs:40","Midnight same day","*118*2#"));
        gridArray.add(new CallDataProvider("Haftawar Load Offer","For deactivation SMS 'unsub weekly250' to 6464","180",
                "1500 Onnet Min, 75 Offnet Min,SMS:1500,MBs:1500 + 4096 MB WhatsApp","7 Days","*70#"));
        gridArray.add(new CallDataProvider("Combo Pack","With Combo Pack, meet both your data and voice calling.","200",
                "Get 3,000 MB and 50 All-network minutes for 15 days.","15 Days","*15#"));
        gridArray.add(new CallDataProvider("Supreme Offer","For deactivation SMS 'Unsub 750' to 6464","799",
                "4000 Onnet Min, 300 Offnet Min,SMS:4000,MBs:4000 + 4000 MB WhatsApp","30 Days","*3030#"));
        gridArray.add(new CallDataProvider("Supreme Plus Offer","For deactivation SMS 'Unsub spo' to 6464","1299",
                "10000 Onnet Min, 600 Offnet Min,SMS:10000,MBs:10000 + 4000 MB WhatsApp","30 Days","*1500#"));
        gridArray.add(new CallDataProvider("Zong Unlimited Daily","For deactivation SMS 'ubsub to 522', Daily Offer subs will get 1 MB mobile internet","12",
                "Zong to Zong Unlimited Calls + 1 MB internet","Midnight same day","*522#"));
        // Several entries share a code such as "*522#" or "*2200*1#"; nothing requires codes to be
        // unique.
        gridArray.add(new CallDataProvider("Zong Unlimited Weekly","For deactivation SMS ubsub to 522","63",
                "Zong to Zong Unlimited Calls +150/Day","7 Days","*522#"));
        gridArray.add(new CallDataProvider("Zong Unlimited Monthly","For deactivation SMS unsub to 522","255",
                "Zong to Zong Unlimited Calls + 500 SMS/Day","30 Days","*522#"));
        gridArray.add(new CallDataProvider("Hello Daily Bundle","For deactivation dial *2200# and select 5","10",
                "Onnet Min: 150,SMS:150, 50 MBs Data","Midnight same day","*2200*1#"));
        gridArray.add(new CallDataProvider("Hello Bundle 3 Days","For deactivation dial send unsub to 4953","22",
                "Onnet Min: 100,SMS:100","3 Days","*2200*1#"));
        gridArray.add(new CallDataProvider("Hello 7 Day Bundle","For deactivation dial *2200# and select 5.","45",
                "Zong to Zong 100 Min Daily +100/Day +1 Mb/Day","7 Days","*2200*1#"));
        gridArray.add(new CallDataProvider("Hello Monthly Bundle","For deactivation dial *2200# and select 5","170",
                "Onnet Min + SMS: 100 daily , 1 MB/ Day","30 Days","*2200*1#"));
        gridArray.add(new CallDataProvider("Daily Mehran","These offers are available in entire Sindh province except Karachi","13",
                "Unlimited Calls, SMS:1000,MBS:100","1 day (Till 12:00 night)","*2345#"));
        gridArray.add(new CallDataProvider("Weekly Mehran","These offers are available in entire Sindh province except Karachi","100",
                "Unlimited Calls, SMS:1000/Day, MBS:500","7 Days ","*2345#"));
        gridArray.add(new CallDataProvider("Monthly Mehran","These offers are available in entire Sindh province except Karachi","350",
                "Unlimited Calls, SMS:1000/Day, MBS:1500","30 Days ","*2345#"));
        gridArray.add(new CallDataProvider("Shandaar Weekly","For deactivation unsub to 7091","120",
                "500 Onnet Min,SMS:500,Offnet Min:40 MBs:500","7 Days","*7#"));
        gridArray.add(new CallDataProvider("Shandaar Mahana Offer","For deactivation SMS unsub mahana to 7091 ","300",
                "Onnet Min: 1000, SMS+MBs:1000, Offnet Min:100","30 Days","*1000#"));
        gridArray.add(new CallDataProvider("All-in-1 Weekly","For deactivation Unsub weekly150","150",
                "Onnet Min:700+Offnet min:40, SMS+MBs:700","7 Days","*6464#"));
        gridArray.add(new CallDataProvider("All-in-1 Bundles","Simply dial *6464# , reply with 4 for All-in-One Bundles","180",
                "Onnet Min:1500 + Offnet min:75, SMS + MBs:1500","7 Days","*70#"));
        gridArray.add(new CallDataProvider("Zong Super Card","Dial *6464# , reply with 4 for All-in-One Bundles , press 3 and then press 2","499",
                "Onnet Min:2000 + Offnet min:150,2000 SMS + MBs:2000, Whatsapp: 2 GB","30 Days","*50#"));
        gridArray.add(new CallDataProvider("All-in-1 Monthly 500","For deactivation SMS 'Unsub monthly500' to 6464","500",
                "Onnet Min:2000+ 150 Offnet min, 2000 SMS,2000 MB + 2048 Mb WhatsApps","30 Days","*6464#"));
        gridArray.add(new CallDataProvider("Voice Bundle 100","For deactivation call 310 helpline","100",
                "80 Min any network & 100 SMS","15 Days","*912#"));
        gridArray.add(new CallDataProvider("Voice Bundle 500","For deactivation call 310 helpline","500",
                "425 Min any network & 500 SMS","30 Days","*912#"));
        gridArray.add(new CallDataProvider("Voice Bundle 1000","For deactivation call 310 helpline","1000",
                "900 Min any network & 1000 SMS","30 Days","*912#"));
        // From here to the end, the entries are postpaid plans whose last string is "N/A" rather
        // than a dial code.
        gridArray.add(new CallDataProvider("Z300","Postpaid package, Minimum Security Deposit Rs.1000","300",
                "Onnet Min,SMS:500,Offnet Min:100, MBs:1000","Monthly","N/A"));
        gridArray.add(new CallDataProvider("Z500","Postpaid package, Minimum Security Deposit Rs.1000","365",
                "Onnet Min:1500,Offnet Min:250, MBs:2000,SMS:1000","Monthly","N/A"));
        gridArray.add(new CallDataProvider("Z900","Postpaid package, Minimum Security Deposit Rs.2000","657",
                "Onnet Min:Unlimited,Offnet Min:500, MBs:4000,SMS:2000","Monthly","N/A"));
        gridArray.add(new CallDataProvider("Z1500","Postpaid package, Minimum Security Deposit Rs.3000","1095",
                "Onnet Min:Unlimited,Offnet Min:800, MB's:8000,SMS:4000","Monthly","N/A"));
        gridArray.add(new CallDataProvider("Z3000","Postpaid package, Minimum Security Deposit Rs.5000","2190",
                "Onnet Min:Unlimited,Offnet Min:1200, MB's:25600,SMS:5000","Monthly","N/A"));

        // Returns 37 entries, so grid positions run from 0 to 36, and position 36, the last
        // postpaid plan, takes the even-id ad path.
        return gridArray;

    }
}

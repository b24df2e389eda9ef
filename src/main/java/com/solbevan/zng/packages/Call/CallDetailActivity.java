/*
 * Shows one call package's details, read from the launching intent's string extras, and lets the
 * user dial its activation code. The button turns the code into a tel: URI and starts a direct
 * call with it.
 */
package com.solbevan.zng.packages.Call;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbevan.zng.packages.R;

public class CallDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_zon);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Goes to the String overload below, which relies on the toolbar having just been made the
        // support action bar.
        setTitle("Call");

        final String callTitle = getIntent().getStringExtra("title");
        final String callDetail = getIntent().getStringExtra("detail");
        final String callValidity = getIntent().getStringExtra("validity");
        final String callVolume = getIntent().getStringExtra("volume");
        // Charges arrive as a bare number and get the rupee prefix and suffix when shown below.
        String callCharges = getIntent().getStringExtra("charges");
        // Final because the click listener reads it later; an absent extra leaves it null.
        final String code = getIntent().getStringExtra("code");


        ((TextView) findViewById(R.id.call_title)).setText(callTitle);
        ((TextView) findViewById(R.id.call_detail)).setText(callDetail);
        ((TextView) findViewById(R.id.call_validity)).setText(callValidity);
        ((TextView) findViewById(R.id.call_volume)).setText(callVolume);
        ((TextView) findViewById(R.id.call_charges)).setText("Rs." + callCharges + "/-");
        ((TextView) findViewById(R.id.call_code)).setText(code);
        ((Button) findViewById(R.id.bt_activate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // '*' and '#' must be encoded for the tel: URI to dial the USSD code
                String ussd = code.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                // ACTION_CALL places the call straight away and needs the CALL_PHONE permission;
                // "#" goes into the URI as "%23".
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + ussd));
                startActivity(callIntent);
            }
        });
    }

    public void setTitle(String CallName) {
        getSupportActionBar().setTitle(CallName);
    }
}

/*
 * Shows one package's fields, received as string extras from the grid screen, and turns the
 * Activate button into a phone call to the package's code. The extra keys read here must match the
 * ones the grid's click handler puts, and the price travels under "charges".
 */
package com.solbevan.zng.packages.GInternet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbevan.zng.packages.R;

public class GDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdetail_zon);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This call must come after setSupportActionBar, because the String overload below writes
        // to the support action bar that setSupportActionBar installs.
        setTitle("3G/4G");

        final String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String price =  getIntent().getStringExtra("charges");
        final String code =  getIntent().getStringExtra("code");

        ((TextView) findViewById(R.id.gg_title)).setText(title);
        ((TextView) findViewById(R.id.gg_detail)).setText(detail);
        ((TextView) findViewById(R.id.gg_validity)).setText(validity);
        ((TextView) findViewById(R.id.gg_volume)).setText(volume);
        ((TextView) findViewById(R.id.gg_charges)).setText("Rs." + price +"/-");
        ((TextView) findViewById(R.id.gg_code)).setText(code);

        Button bt_activate = (Button) findViewById(R.id.bt_activate);
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ussdCode = code.replace("*", Uri.encode("*"));
                // An unescaped "#" would start the URI fragment and cut the code short, so it is
                // percent-encoded before the tel: URI is built.
                ussdCode = ussdCode.replace("#", Uri.encode("#"));
                // ACTION_CALL places the call directly instead of opening the dialer, so the app
                // needs the CALL_PHONE permission at run time.
                Intent i = new Intent(Intent.ACTION_CALL);
                i.setData(Uri.parse("tel:" + ussdCode));
                startActivity(i);
            }
        });
    }

    /**
     * This is an overload taking String, not an override of Activity.setTitle, so only calls with
     * a String argument reach the toolbar.
     */
    public void setTitle(String s) {
        getSupportActionBar().setTitle(s);
    }
}

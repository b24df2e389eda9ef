package com.solbevan.zng.packages.GInternet;

import com.solbevan.zng.packages.Call.CallDataProvider;

/**
 * One data bundle of the 3G/4G grid; it has the same text fields as a call bundle.
 */
public class GDataProvider extends CallDataProvider {

    public GDataProvider(String title, String detail, String price, String volume,
                         String validity, String code) {
        super(title, detail, price, volume, validity, code);
    }
}

// Stand-in for the Google Mobile Ads SDK, which is not to be had here: told when an ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

/*
 * Stand-in for the ad service's interstitial ad, which is not rebuilt here: loading it
 * gives an ad that is always ready, and showing it only logs that it was shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.util.Log;

/**
 * Concrete here, unlike the SDK's abstract class obtained through load.
 */
public class InterstitialAd {
    public static final String TAG = "InterstitialAd";

    /** Shows the ad over the given activity. */
    public void show(Activity activity) {
        Log.i(TAG, "Interstitial ad shown over " + activity.getClass().getSimpleName());
    }
}

// Stand-in for the Google Mobile Ads SDK: an interstitial ad that reaches no network and only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd
{
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        Log.i(TAG, "Ad loaded: " + adUnitId);
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(TAG, "Ad shown: " + adUnitId);
        }
    }
}

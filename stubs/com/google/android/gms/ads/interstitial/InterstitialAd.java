/*
 * Stand-in for Google's mobile ads SDK, which is not rebuilt here: every load succeeds at once
 * with an ad whose show draws nothing.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    private InterstitialAd() {
    }

    /**
     * Calls back before returning; the SDK loads over the network, answers later, and may report a
     * failure.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
    }
}

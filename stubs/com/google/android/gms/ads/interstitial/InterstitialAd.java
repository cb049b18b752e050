// Stand-in for the Google Mobile Ads SDK's InterstitialAd: the ad service is not rebuilt here and
// serves no ad, so every load fails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        // Calls onAdFailedToLoad synchronously, before load returns, on every call, and never
        // calls onAdLoaded. The SDK requests an ad over the network and calls back later on the
        // main thread, passing a loaded ad on success.
        callback.onAdFailedToLoad(new LoadAdError("No ad is served by this stand-in."));
    }

    public abstract void show(Activity activity);
}

package com.google.android.gms.ads;

import android.content.Context;

/** Ads stand-in: an interstitial that only counts the times it is shown. */
public class InterstitialAd {
    public int shows;

    public InterstitialAd(Context context) {
    }

    public void show() {
        // Only counts here; the library's show displays a loaded ad full screen.
        shows++;
    }
}

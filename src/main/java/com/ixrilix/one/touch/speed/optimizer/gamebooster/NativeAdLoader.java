/*
 * Holds one shared native ad from the Facebook Audience Network SDK and hands it out once it has
 * loaded. Callers first call init with a Context, then loadAd with a placement id, and later poll
 * getNativeAd. The adLoaded flag, set by the listener, decides whether getNativeAd returns the ad
 * or null. A failed load leaves the flag false, so the ad stays unavailable until a later loadAd
 * succeeds.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

public class NativeAdLoader {

    /**
     * Eagerly created singleton, so every caller shares the same context, ad and flag.
     */
    private static final NativeAdLoader instance = new NativeAdLoader();
    private boolean adLoaded;
    private Context appContext;
    private NativeAd nativeAd;

    public static NativeAdLoader getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept so that the loader does not hold on to a short-lived
        // Activity.
        appContext = context.getApplicationContext();
    }

    public void loadAd(final String placementId) {

        // If init was never called, the request is skipped silently and getNativeAd keeps its
        // earlier result.
        if (appContext == null) {
            return;
        }

        // Cleared before the new request so getNativeAd returns null until onAdLoaded sets it
        // again.
        adLoaded = false;
        nativeAd = new NativeAd(appContext, placementId);

        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                adLoaded = true;
                Log.d("NativeAdLoader", "Ad loaded!");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeAd.loadAd();
    }

    public NativeAd getNativeAd() {
        if (!adLoaded) {
            return null;
        }
        return nativeAd;
    }
}

package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.b;
import com.facebook.ads.d;
import com.facebook.ads.e;
import com.facebook.ads.o;

public class NativeAdLoader {

    private static final NativeAdLoader instance = new NativeAdLoader();
    private boolean adLoaded;
    private Context appContext;
    private o nativeAd;

    public static NativeAdLoader getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        appContext = context.getApplicationContext();
    }

    public void loadAd(final String placementId) {

        // Without a prior init call there is no context, and loadAd does nothing.
        if (appContext == null) {
            return;
        }

        // Cleared before the new request so getNativeAd returns null until the one-argument a
        // callback sets it again.
        adLoaded = false;
        nativeAd = new o(appContext, placementId);

        nativeAd.a(new e() {
            @Override
            public void a(b ad) {
                adLoaded = true;
                Log.d("NativeAdLoader", "Ad loaded!");
            }

            @Override
            public void a(b ad, d adError) {
            }

            @Override
            public void b(b ad) {

            }

            @Override
            public void c(b ad) {

            }
        });

        nativeAd.c();
    }

    public o getNativeAd() {
        if (!adLoaded) {
            return null;
        }
        return nativeAd;
    }
}

package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.facebook.ads.b;
import com.facebook.ads.d;
import com.facebook.ads.e;
import com.facebook.ads.o;
import com.facebook.ads.q;

public class NativeAdLoader {

    private static final NativeAdLoader instance = new NativeAdLoader();
    private boolean adLoaded;
    private Context appContext;
    private o nativeAd;

    public static NativeAdLoader getInstance() {
        return instance;
    }

    /**
     * The colours that the app's native ad views are drawn in.
     */
    public static q adViewAttributes() {
        return new q()
                .a(Color.parseColor("#f1f0fe"))
                .b(Color.parseColor("#4f4f4f"))
                .c(Color.parseColor("#f0292d"))
                .d(Color.WHITE)
                .e(Color.parseColor("#FFF157D2"));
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

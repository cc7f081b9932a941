/*
 * Stand-in for the ad service's interstitial (not the real ad SDK). There is no network: a()
 * reports a load to the listener on the main thread, c() counts as shown once loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j implements b {
    private l listener;
    private boolean loaded;

    public j(Context context, String placementId) {
    }

    public void a(l listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a(j.this);
                }
            }
        });
    }

    public boolean c() {
        return loaded;
    }

    public void b() {
        listener = null;
        loaded = false;
    }
}

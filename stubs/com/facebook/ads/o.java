/*
 * Stand-in for the ad service's native ad (not the real ad SDK). There is no network: c() reports
 * a load to the listener on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o implements b {
    private e listener;

    public o(Context context, String placementId) {
    }

    public void a(e listener) {
        this.listener = listener;
    }

    public void c() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(o.this);
                }
            }
        });
    }
}

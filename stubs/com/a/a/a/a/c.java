/*
 * Stand-in for the in-app billing library's processor (not the real library, no store behind it).
 * It answers unpaid: nothing is owned and a purchase ends in the handler's error callback. Only a
 * test's own call to approveNextPurchase makes the next purchase succeed.
 */
package com.a.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class c {
    /** The error code a refused purchase reports: the item is not available. */
    public static final int ITEM_UNAVAILABLE = 4;

    private static boolean approveNext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> owned = new ArrayList<>();
    private b handler;

    public interface b {
        void a();

        void a(String productId, h details);

        void a(int errorCode, Throwable error);

        void b();
    }

    public static boolean a(Context context) {
        return true;
    }

    /** For tests only: the next purchase succeeds. */
    public static void approveNextPurchase() {
        approveNext = true;
    }

    public c(Context context, String licenseKey, String merchantId, b handler) {
        this.handler = handler;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (c.this.handler != null) {
                    c.this.handler.b();
                }
            }
        });
    }

    public List<String> e() {
        return new ArrayList<>(owned);
    }

    public List<String> f() {
        return new ArrayList<>();
    }

    public boolean a(Activity activity, final String productId) {
        final boolean approved = approveNext;
        approveNext = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    return;
                }
                if (approved) {
                    owned.add(productId);
                    handler.a(productId, new h(productId));
                } else {
                    handler.a(ITEM_UNAVAILABLE, null);
                }
            }
        });
        return true;
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void c() {
        handler = null;
    }
}

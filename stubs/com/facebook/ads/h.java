/*
 * Stand-in for the ad service's banner view (not the real ad SDK). There is no network: a() shows
 * a plain placeholder with the word "Ad" at the banner's height, b() takes it away.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class h extends TextView implements b {
    private final g size;

    public h(Context context, String placementId, g size) {
        super(context);
        this.size = size;
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void a() {
        setText("Ad");
        setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void b() {
        setText("");
        setHeight(0);
    }
}

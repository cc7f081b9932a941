/*
 * Stand-in for the ad service's banner view (not the real ad SDK). There is no network: loadAd()
 * shows a plain placeholder with the word "Ad" at the banner's height, destroy() takes it away.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void loadAd() {
        setText("Ad");
        setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void destroy() {
        setText("");
        setHeight(0);
    }
}

/*
 * Gets the native ad held by the NativeAdLoader singleton and, when there is one, renders it into
 * a 300-high template view with fixed colours inside the layout's ad container. If there is no ad,
 * it opens MainActivity before any layout is set. Both the no-ad path and the continue button go
 * through openMain.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.BaseActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;

/**
 * Shows the native ad that NativeAdLoader loaded during the splash, with a way on to MainActivity.
 * Without a loaded ad it goes straight on.
 */
public class NativeAdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAd nativeAd = NativeAdLoader.getInstance().getNativeAd();
        if (nativeAd == null) {
            // Returning here keeps setContentView and NativeAdView.render from running without an
            // ad to render.
            openMain();
            return;
        }
        setContentView(R.layout.native_ad);
        NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes()
                .setBackgroundColor(Color.parseColor("#f1f0fe"))
                .setTitleTextColor(Color.parseColor("#4f4f4f"))
                .setDescriptionTextColor(Color.parseColor("#f0292d"))
                .setButtonColor(Color.WHITE)
                .setButtonTextColor(Color.parseColor("#FFF157D2"));
        // render builds the whole ad view from the ad, the HEIGHT_300 template and the colour
        // attributes above, so this class needs no ad layout of its own.
        View adView = NativeAdView.render(this, nativeAd, NativeAdView.Type.HEIGHT_300, adViewAttributes);
        // The cast requires native_ad_container to stay a LinearLayout in the layout file, or it
        // throws ClassCastException.
        LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        nativeAdContainer.addView(adView);
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMain();
            }
        });
    }

    /**
     * Starts MainActivity with an explicit intent and does nothing else.
     */
    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
    }
}

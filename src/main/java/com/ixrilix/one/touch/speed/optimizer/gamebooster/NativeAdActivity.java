package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.o;
import com.facebook.ads.p;
import com.facebook.ads.q;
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
        o nativeAd = NativeAdLoader.getInstance().getNativeAd();
        if (nativeAd == null) {
            openMain();
            return;
        }
        setContentView(R.layout.native_ad);
        q adViewAttributes = new q()
                .a(Color.parseColor("#f1f0fe"))
                .b(Color.parseColor("#4f4f4f"))
                .c(Color.parseColor("#f0292d"))
                .d(Color.WHITE)
                .e(Color.parseColor("#FFF157D2"));
        View adView = p.a(this, nativeAd, p.a.HEIGHT_300, adViewAttributes);
        LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        nativeAdContainer.addView(adView);
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMain();
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
    }
}

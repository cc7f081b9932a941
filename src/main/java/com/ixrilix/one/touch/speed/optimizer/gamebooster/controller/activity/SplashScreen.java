package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.NativeAdActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.NativeAdLoader;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;

import java.util.Locale;

public class SplashScreen extends BaseActivity{
    /**
     * A Handler created at field initialisation binds to the thread that builds the activity,
     * which is the main thread.
     */
    private final Handler handler = new Handler();
    private ImageView splashText;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);

        splashText = (ImageView) findViewById(R.id.image_splash_text);

        // A Japanese locale gets the Japanese splash image. Every other language falls back to the
        // English one.
        String languageCode = Locale.getDefault().getLanguage();
        if(languageCode.equals("ja")) {
            splashText.setImageDrawable(getResources().getDrawable(R.drawable.text_jp_splash));

        }else{
            splashText.setImageDrawable(getResources().getDrawable(R.drawable.text_en_splash));
        }


        MainActivity.adsRemoved = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getBoolean(MainActivity.PRO_APP_KEY, false);

        // Leaving this screen is scheduled either way: to the native ad screen while ads are shown,
        // straight to MainActivity once they have been removed.
        Class<?> next = MainActivity.class;
        if(!MainActivity.adsRemoved) {
            NativeAdLoader.getInstance().init(getApplicationContext());
            NativeAdLoader.getInstance().loadAd(this.getString(R.string.native_placement_id));
            next = NativeAdActivity.class;
        }

        final Intent intent = new Intent(SplashScreen.this, next);
        // The next screen starts 3000 ms after the splash is created (with ads, after the load
        // request is issued), unless the splash is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

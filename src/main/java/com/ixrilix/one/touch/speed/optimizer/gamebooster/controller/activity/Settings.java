/*
 * Settings screen with a notification toggle and text entries that open a store link, a share
 * chooser and an email chooser. Unless ads have been removed, onCreate requests a native ad into
 * native_ad_container, and each change of the toggle requests an interstitial that is shown as
 * soon as it loads. The toggle starts from MainActivity.notificationOn, writes the new state back
 * there and saves it, together with MainActivity.notificationCount, to MainActivity's preferences.
 * onCreate also staggers fade-in animations on the divider lines and slide-in animations on the
 * entries.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.common.IntentUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

/**
 * The activity itself handles clicks for the three text entries and the notification label, and
 * onClick tells them apart by view id.
 */
public class Settings extends BaseActivity implements View.OnClickListener{
    public FrameLayout toggleLayout;
    public TextView reviewButton;
    public TextView feedbackButton;
    public TextView shareButton;
    public TextView notificationLabel;
    public ToggleButton notificationToggle;

    /**
     * Null until the toggle first changes while ads are shown, then replaced on each such change.
     */
    private InterstitialAd interstitialAd;

    private NativeAd nativeAd;

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links.
     */
    public void sendFeedback()
    {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","feedback@mail.example", null));
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    /**
     * Sends the store link as plain text, so the chooser offers apps that accept text/plain.
     */
    public void shareApp()
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.ixrilix.one.touch.speed.optimizer.gamebooster");
        sendIntent.setType("text/plain");
        Intent chooser = Intent.createChooser(sendIntent,"Share with");
        startActivity(chooser);
    }


    /**
     * The notification label is registered as well but matches no case, so a click on it does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Review:
                // The store page is opened through IntentUtils with MainActivity's package name,
                // and rate_on is stored as false whether or not the user goes on to rate.
                IntentUtils.openUrl(MainActivity.instance, "market://details?id=" + MainActivity.instance.getPackageName());
                MainActivity.instance.prefsEditor.putBoolean("rate_on", false).commit();
                break;
            case R.id.Share:
                shareApp();
                break;
            case R.id.Feedback:
                sendFeedback();
                break;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        // The native ad is requested only while ads are not removed; its callbacks other than
        // onAdLoaded are empty, so a failed load leaves the container empty.
        if(!MainActivity.adsRemoved) {

            nativeAd = new NativeAd(this, getString(R.string.native_placement_id));
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes()
                            .setBackgroundColor(Color.parseColor("#f1f0fe"))
                            .setTitleTextColor(Color.parseColor("#4f4f4f"))
                            .setDescriptionTextColor(Color.parseColor("#f0292d"))
                            .setButtonColor(Color.WHITE)
                            .setButtonTextColor(Color.parseColor("#FFF157D2"));

                    // Uses the larger HEIGHT_300 template, where EditModes uses HEIGHT_120, with
                    // the same colours.
                    View adView = NativeAdView.render(Settings.this, nativeAd, NativeAdView.Type.HEIGHT_300, adViewAttributes);
                    LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                    nativeAdContainer.addView(adView);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeAd.loadAd();

        }

        toggleLayout = (FrameLayout) findViewById(R.id.toggle_lay);
        reviewButton = (TextView) findViewById(R.id.Review);
        feedbackButton = (TextView) findViewById(R.id.Feedback);
        shareButton = (TextView) findViewById(R.id.Share);
        notificationLabel = (TextView) findViewById(R.id.Notification);

        reviewButton.setTypeface(MainActivity.titleTypeface);
        feedbackButton.setTypeface(MainActivity.titleTypeface);
        shareButton.setTypeface(MainActivity.titleTypeface);
        notificationLabel.setTypeface(MainActivity.titleTypeface);

        reviewButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        notificationLabel.setOnClickListener(this);

        // The three divider lines fade in from fully transparent over 900, 950 and 1000 ms, each
        // with its own AlphaAnimation.
        View line = findViewById(R.id.line1);
        Animation lineAnimation = new AlphaAnimation(0, 1);
        lineAnimation.setInterpolator(new DecelerateInterpolator());
        lineAnimation.setDuration(900);
        line.startAnimation(lineAnimation);

        line = findViewById(R.id.line2);
        lineAnimation = new AlphaAnimation(0, 1);
        lineAnimation.setInterpolator(new DecelerateInterpolator());
        lineAnimation.setDuration(950);
        line.startAnimation(lineAnimation);

        line = findViewById(R.id.line3);
        lineAnimation = new AlphaAnimation(0, 1);
        lineAnimation.setInterpolator(new DecelerateInterpolator());
        lineAnimation.setDuration(1000);
        line.startAnimation(lineAnimation);


        // The toggle row and the three text entries then slide in from the left over 500, 600, 700
        // and 800 ms, so they arrive in that order.
        Animation sideSlide = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        sideSlide.setDuration(500);
        sideSlide.setInterpolator(new DecelerateInterpolator());
        toggleLayout.startAnimation(sideSlide);

        sideSlide = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        sideSlide.setDuration(600);
        sideSlide.setInterpolator(new DecelerateInterpolator());
        reviewButton.startAnimation(sideSlide);

        sideSlide = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        sideSlide.setDuration(700);
        sideSlide.setInterpolator(new DecelerateInterpolator());
        feedbackButton.startAnimation(sideSlide);

        sideSlide = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        sideSlide.setDuration(800);
        sideSlide.setInterpolator(new DecelerateInterpolator());
        shareButton.startAnimation(sideSlide);

        notificationToggle = (ToggleButton) findViewById(R.id.toggle_button);
        // The toggle is set from the stored state before its listener is attached, so this first
        // setChecked neither requests an ad nor writes preferences.
        notificationToggle.setChecked(MainActivity.notificationOn);
        notificationToggle.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener()

        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // While ads are shown, every toggle change loads a new interstitial; the previous
                // one is destroyed first.
                if(!MainActivity.adsRemoved) {
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                    }
                    // Loading is asynchronous, so the ad appears only later, through onAdLoaded
                    // below.
                    interstitialAd = new InterstitialAd(Settings.this, getString(R.string.interstitial_placement_id));
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            // Show the ad
                            interstitialAd.show();
                        }

                        // A failed load shows the library's error message in a long toast, and the
                        // toggle change below still goes through.
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad failed to load
                            Toast.makeText(Settings.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }
                    });
                    interstitialAd.loadAd();
                }

                // Runs whether or not the ad loads, because the code above only starts the load
                // and does not wait for it.
                MainActivity.notificationOn = isChecked;

                // Save notification toggle button state.
                MainActivity.instance.prefsEditor.putBoolean("notification_on", MainActivity.notificationOn).commit();
                // notificationCount is written back unchanged from MainActivity's static field,
                // and each of the two commits blocks until its value is stored.
                MainActivity.instance.prefsEditor.putInt("notification_count", MainActivity.notificationCount).commit();

            }

        });
    }


    @Override
    protected void onDestroy() {
        // interstitialAd stays null until the toggle has changed at least once with ads shown,
        // hence the null check.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}

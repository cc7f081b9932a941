/*
 * Lets the user choose one of three orders, labelled recent, name and installed, and stores the
 * choice as an int under main_sort in MainActivity's preferences. onCreate loads the stored value
 * into sortMode and checks the matching radio button, and the radio listener then updates sortMode
 * as the user picks. Only the save button writes the value and closes the screen; leaving any
 * other way keeps the stored value. A banner ad is shown unless ads have been removed.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MainSort extends BaseActivity{
    public RadioButton recentButton;
    public RadioButton nameButton;
    public RadioButton installedButton;
    public TextView sortTitle;
    public ImageButton saveButton;

    /**
     * This holds the order that SaveClickListener writes. It starts from the stored order and the
     * radio callback changes it.
     */
    public int sortMode;

    /**
     * Stays null when ads are removed, which is why onDestroy checks it before destroying it.
     */
    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_sort);

        if(!MainActivity.adsRemoved) {
            // The 50-dp banner is added to banner_container and starts loading right away.
            bannerAd = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout bannerAdLayout = (LinearLayout) findViewById(R.id.banner_container);
            bannerAdLayout.addView(bannerAd);
            bannerAd.loadAd();
        }

        recentButton = (RadioButton) findViewById(R.id.recent);
        nameButton = (RadioButton) findViewById(R.id.name);
        installedButton = (RadioButton) findViewById(R.id.installed);
        sortTitle = (TextView) findViewById(R.id.sort_title);
        saveButton = (ImageButton) findViewById(R.id.btn_save);

        recentButton.setTypeface(MainActivity.titleTypeface);
        nameButton.setTypeface(MainActivity.titleTypeface);
        installedButton.setTypeface(MainActivity.titleTypeface);
        sortTitle.setTypeface(MainActivity.titleTypeface);

        // The three buttons slide in from the left over 500, 600 and 700 ms, so they arrive one
        // after another; each button needs its own Animation object.
        Animation sideSlide = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        sideSlide.setDuration(500);
        sideSlide.setInterpolator(new DecelerateInterpolator());
        recentButton.startAnimation(sideSlide);

        sideSlide = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        sideSlide.setDuration(600);
        sideSlide.setInterpolator(new DecelerateInterpolator());
        nameButton.startAnimation(sideSlide);

        sideSlide = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        sideSlide.setDuration(700);
        sideSlide.setInterpolator(new DecelerateInterpolator());
        installedButton.startAnimation(sideSlide);

        RadioGroup rGroup = (RadioGroup) findViewById(R.id.radiogroup);
        // The field's default of 0 is the fallback, so when nothing is stored the recent button
        // gets checked.
        sortMode = MainActivity.instance.prefs.getInt("main_sort", sortMode);

        // The codes are 0 for recent, 1 for name and 2 for installed, the same as in
        // SortCheckedListener; any other stored value leaves all three buttons unchecked.
        switch(sortMode) {
            case 0:
                recentButton.setChecked(true);
                break;
            case 1:
                nameButton.setChecked(true);
                break;
            case 2:
                installedButton.setChecked(true);
                break;
        }

        // The listener is attached after the initial check, so restoring the stored choice does
        // not go through it.
        rGroup.setOnCheckedChangeListener(new SortCheckedListener());
        saveButton.setOnClickListener(new SaveClickListener());
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    class SortCheckedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // An id other than the three buttons leaves sortMode unchanged.
            switch (checkedId) {
                case R.id.recent:
                    sortMode = 0;
                    break;
                case R.id.name:
                    sortMode = 1;
                    break;
                case R.id.installed:
                    sortMode = 2;
                    break;
            }
        }
    }

    class SaveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // commit blocks until the value is written, so the choice is stored before finish
            // closes the screen.
            MainActivity.instance.prefsEditor.putInt("main_sort", sortMode).commit();
            finish();
        }
    }
}

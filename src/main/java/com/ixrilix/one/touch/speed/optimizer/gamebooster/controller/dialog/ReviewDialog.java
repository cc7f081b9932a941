/*
 * Decides on each call to showIfNeeded whether to show a full-screen review prompt, using a launch
 * counter and an allow flag kept in ReviewDialogPrefs. shouldShow and recordLaunch both add one to
 * the stored count, and showIfNeeded calls them in that order, so the check and the record refer
 * to the same launch. The three buttons notify the optional ReviewCallback listener and dismiss
 * the dialog; never and review also pass false to setAllowShow, and review opens the store URL
 * from MarketLinks. appName and frequency travel in the arguments and the saved state so
 * onCreateDialog can rebuild them.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.market.MarketLinks;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.prefs.ReviewDialogPrefs;

public class ReviewDialog extends ListenerFragment<ReviewDialog.ReviewCallback> {

    private String appName;

    /**
     * Used as a modulus in shouldShow, so it must not be zero; newInstanceDefault sets 4.
     */
    private int frequency;

    public static ReviewDialog newInstance(String appName, int frequency) {

        ReviewDialog rate = new ReviewDialog();
        rate.appName = appName;
        rate.frequency = frequency;

        // Both values also go into the arguments, so onCreateDialog can read them back after the
        // fields are lost on recreation.
        Bundle args = new Bundle();
        args.putString("key_app_name", appName);
        args.putInt("key_frequency", frequency);
        rate.setArguments(args);

        return rate;
    }

    /**
     * Creates the review dialog with a frequency of 4.
     *
     * @param appName name of the app to display on the dialog
     */
    public static ReviewDialog newInstanceDefault(String appName) {
        return newInstance(appName, 4);
    }

    private boolean shouldShow(Context context) {
        SharedPreferences sharedPreferences = ReviewDialogPrefs.getPreferences(context);
        // The +1 counts the launch that recordLaunch is about to store; with frequency 4 and a
        // stored count of 3 this gives 4, 4 % 4 == 0, and the dialog shows if still allowed, while
        // a stored count of 4 gives 5 and it does not.
        int launchCount = ReviewDialogPrefs.getLaunchCount(sharedPreferences) + 1;
        boolean allowShow = ReviewDialogPrefs.isAllowShowReviewDialog(sharedPreferences);
        return launchCount % frequency == 0 && allowShow;
    }

    private void recordLaunch(Context context) {
        SharedPreferences sharedPreferences = ReviewDialogPrefs.getPreferences(context);
        int launchCount = ReviewDialogPrefs.getLaunchCount(sharedPreferences) + 1;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        ReviewDialogPrefs.putLaunchCount(edit, launchCount);
        edit.apply();
    }

    private void openStore(Context context) {
        try {
            // getMarketUrl declares NameNotFoundException; that case is caught and printed, and no
            // activity is started.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLinks.getMarketUrl(context)));
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setAllowShow(Context context, boolean allowShow) {
        SharedPreferences sharedPreferences = ReviewDialogPrefs.getPreferences(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The never and review buttons pass false, which stops later showings.
        ReviewDialogPrefs.putAllowShowReviewDialog(edit, allowShow);
        edit.apply();
    }

    /**
     * @return whether the {@link ReviewDialog} is showed.
     */
    public boolean showIfNeeded(Context context, FragmentManager manager, String tag) {
        boolean result = shouldShow(context);
        if (result) {
            super.show(manager, tag);
        }
        // The launch is recorded whether or not the dialog was shown, and only after shouldShow
        // has read the old count.
        recordLaunch(context);
        return result;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle;
        // A fresh dialog reads the values from the arguments set in newInstance; a recreated one
        // reads those written by onSaveInstanceState.
        if (savedInstanceState == null) {
            appName = getArguments().getString("key_app_name");
            bundle = getArguments();
        } else {
            appName = savedInstanceState.getString("key_app_name");
            bundle = savedInstanceState;
        }
        frequency = bundle.getInt("key_frequency");
        Dialog dialog = new Dialog(getActivity());
        // Window features must be requested before setContentView, so this comes first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_review);
        // Back presses and outside taps do not close it; only the three buttons dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        AppCompatTextView tvTitle = (AppCompatTextView) dialog.findViewById(R.id.text_title);
        // appName fills the format argument of the review_title string.
        tvTitle.setText(getString(R.string.review_title, appName));
        ((AppCompatButton) dialog.findViewById(R.id.button_never))
                .setOnClickListener(new NeverClickListener());
        ((AppCompatButton) dialog.findViewById(R.id.button_review))
                .setOnClickListener(new ReviewClickListener());
        ((AppCompatButton) dialog.findViewById(R.id.button_later))
                .setOnClickListener(new LaterClickListener());
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_app_name", appName);
        // Saved under the same keys as the arguments, so onCreateDialog reads either bundle the
        // same way.
        outState.putInt("key_frequency", frequency);
    }

    class NeverClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getListener() != null) getListener().onNeverClicked();
            dismiss();
            setAllowShow(getActivity(), false);
        }
    }

    class ReviewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getListener() != null) getListener().onReviewClicked();
            dismiss();
            setAllowShow(getActivity(), false);
            openStore(getActivity());
        }
    }

    class LaterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getListener() != null) getListener().onLaterClicked();
            // The allow flag is left as it is, so the dialog can come back at the next launch
            // count that is a multiple of frequency.
            dismiss();
        }
    }

    public static interface ReviewCallback {

        /**
         * Called when the user clicks the "never" button.
         */
        public void onNeverClicked();

        /**
         * Called when the user clicks the "review" button.
         */
        public void onReviewClicked();

        /**
         * Called when the user clicks the "later" button.
         */
        public void onLaterClicked();
    }
}

/*
 * Static helpers around a private preference file that keeps the launch count and whether the
 * review dialog may still be shown.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class ReviewDialogPrefs {

    public static int getLaunchCount(SharedPreferences preferences) {
        // Returns 0 before any count has been written.
        return preferences.getInt("launch_count", 0);
    }

    public static SharedPreferences.Editor putLaunchCount(SharedPreferences.Editor editor, int value) {
        // Only stages the change: the caller must apply or commit the returned editor.
        return editor.putInt("launch_count", value);
    }

    public static SharedPreferences.Editor putAllowShowReviewDialog(SharedPreferences.Editor editor, boolean value) {
        return editor.putBoolean("is_allow_show_review_dialog", value);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("pref_name_review_dialog", Context.MODE_PRIVATE);
    }

    public static boolean isAllowShowReviewDialog(SharedPreferences prefs) {
        // Defaults to true, so the dialog is allowed until something stores false.
        return prefs.getBoolean("is_allow_show_review_dialog", true);
    }
}

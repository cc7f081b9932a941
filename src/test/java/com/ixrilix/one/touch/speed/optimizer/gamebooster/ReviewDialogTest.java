package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.prefs.ReviewDialogPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewDialogTest extends AppTestBase {

    private boolean launchShowsReview() {
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private void launchesSoFar(int count) {
        SharedPreferences prefs = ReviewDialogPrefs.getPreferences(app);
        ReviewDialogPrefs.putLaunchCount(prefs.edit(), count).commit();
    }

    @Test
    public void itShowsOnEveryFourthLaunchAndLaterKeepsItComing() {
        assertFalse(launchShowsReview());
        assertFalse(launchShowsReview());
        assertFalse(launchShowsReview());
        assertTrue(launchShowsReview());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_later).performClick();
        idle(10);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        launchesSoFar(7);
        assertTrue(launchShowsReview());
    }

    @Test
    public void neverStopsIt() {
        launchesSoFar(3);
        assertTrue(launchShowsReview());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_never).performClick();
        idle(10);
        ShadowDialog.reset();

        launchesSoFar(7);
        assertFalse(launchShowsReview());
    }

    @Test
    public void reviewOpensTheStorePageAndStopsIt() {
        launchesSoFar(3);
        assertTrue(launchShowsReview());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_review).performClick();
        idle(10);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(main.get()).getNextStartedActivity().getDataString());
        ShadowDialog.reset();

        launchesSoFar(7);
        assertFalse(launchShowsReview());
    }
}

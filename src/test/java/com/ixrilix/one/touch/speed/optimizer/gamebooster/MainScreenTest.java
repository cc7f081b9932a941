/*
 * Drives MainActivity through its grid with two saved games. The tests cover the stored sort key
 * and the ad banner, back pressed twice to exit, and a tap that boosts the game and then launches
 * it. They also cover a launch that can no longer resolve, removing checked apps in edit mode, and
 * applying a mode through the popup. Probe overrides onSetupDone to observe the start-up callback.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.content.ComponentName;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.boost.BoostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {

    @Test
    public void gridFollowsSavedOrderWithAddAppsLastBannerAndBackTwiceExits() {
        // Sort key 1 gives Alpha before Zeta even though the saved order has Zeta first.
        store().edit().putInt("main_sort", 1).commit();
        MainActivity main = startWithTwoGames();

        assertEquals(asList("Alpha", "Zeta", "+ Add Apps"), titles(grid(main)));
        // adsRemoved is reset to false, so one banner view is expected.
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.banner_container)).getChildCount());
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingAnAppBoostsItAndLaunchesIt() throws Exception {
        final MainActivity main = startWithTwoGames();
        // Row 0 is Zeta in the saved order.
        clickRow(grid(main), 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv3).getVisibility());
        // 1.5 seconds of looper time lets the boost fragment replace the main layout.
        idle(1500);

        BoostFragment boost = (BoostFragment) main.getFragmentManager().findFragmentById(R.id.main_layout);
        assertEquals(View.VISIBLE, boost.progressWheel.getVisibility());
        waitFor(() -> "Boosted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("com.game.zeta", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anAppThatCanNoLongerBeLaunchedLeavesTheGridTappable() throws Exception {
        final MainActivity main = startWithTwoGames();
        // Without its launcher activity, Zeta can no longer be launched.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.game.zeta", "com.game.zeta.Main"));
        clickRow(grid(main), 0);
        idle(1500);
        waitFor(() -> !main.launching);

        assertFalse(main.isFinishing());
        // Once launching ends, the boost fragment is gone and the activity stays open.
        assertNull(main.getFragmentManager().findFragmentById(R.id.main_layout));
    }

    @Test
    public void editModeRemovesTheCheckedApps() {
        MainActivity main = startWithTwoGames();
        main.findViewById(R.id.btn_edit).performClick();
        ((CheckBox) row(grid(main), 0).findViewById(R.id.checkBox)).setChecked(true);
        // The cell is rebuilt, as when it scrolls back into view
        CheckBox rebuilt = (CheckBox) row(grid(main), 0).findViewById(R.id.checkBox);
        assertTrue(rebuilt.isChecked());
        // Checking an already-checked box fires no change listener, so the count stays at 1 and
        // the rebuilt cell is not counted twice.
        rebuilt.setChecked(true);
        assertEquals(1, MainActivity.selectedAppCount);
        main.findViewById(R.id.btn_remove).performClick();

        assertEquals(asList("Alpha", "+ Add Apps"), titles(grid(main)));
        assertFalse(store().getString("apps", "").contains("com.game.zeta"));
    }

    @Test
    public void editModeAppliesTheChosenModeToTheCheckedApps() {
        MainActivity main = startWithTwoGames();
        main.findViewById(R.id.btn_edit).performClick();
        ((CheckBox) row(grid(main), 1).findViewById(R.id.checkBox)).setChecked(true);
        main.findViewById(R.id.btn_apply).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Row 1 of the mode list is Power Play, stored as mode_id 2.
        clickRow((ListView) popup.getContentView().findViewById(R.id.ListView), 1);
        popup.getContentView().findViewById(R.id.btn_apply).performClick();

        assertEquals("Power Play", MainActivity.appList.get(1).mode.name);
        assertTrue(store().getString("apps", "").contains("\"mode_id\":2"));
        assertNotNull(((ImageView) row(grid(main), 1).findViewById(R.id.mode_icon)).getDrawable());
    }

    /**
     * Public and static so Robolectric can create it as an activity.
     */
    public static class Probe extends MainActivity {
        boolean setupDone;

        @Override
        public void onSetupDone() {
            setupDone = true;
        }
    }

    @Test
    public void startUpTaskCallsBackIntoMainActivity() throws Exception {
        final Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        waitFor(() -> probe.setupDone);
    }
}

package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.a.a.a.a.c;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseTest extends AppTestBase {

    private int banners() {
        return ((LinearLayout) main.get().findViewById(R.id.banner_container)).getChildCount();
    }

    @Test
    public void removeAdsIsRefusedUnlessTheStoreApprovesThenTheAdsStayAway() {
        startMain();
        menuItem(R.id.removeAds).performClick();
        idle(10);
        assertEquals("onBillingError: 4", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.adsRemoved);
        assertEquals(1, banners());

        c.approveNextPurchase();
        menuItem(R.id.removeAds).performClick();
        idle(10);
        assertEquals("Purchase Success ", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.adsRemoved);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(MainActivity.PRO_APP_KEY, false));

        freshProcess();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        idle(3000);
        startMain();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MainActivity.adsRemoved);
        assertEquals(0, banners());
    }
}

package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.content.Intent;
import android.widget.ToggleButton;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {
    private static final String STORE_PAGE = "details?id=com.ixrilix.one.touch.speed.optimizer.gamebooster";

    @Test
    public void reviewShareFeedbackAndTheNotificationToggleShowingItsStoredState() {
        startMain();
        menuItem(R.id.settings).performClick();
        Settings settings = start(Settings.class, main.get());
        settings.findViewById(R.id.Review).performClick();
        assertEquals("market://" + STORE_PAGE, shadowOf(main.get()).getNextStartedActivity().getDataString());
        assertFalse(store().getBoolean("rate_on", true));

        settings.findViewById(R.id.Share).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));

        settings.findViewById(R.id.Feedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.toggle_button);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(store().getBoolean("notification_on", true));
    }

    @Test
    public void theNotificationToggleLoadsNoAdOnceAdsAreRemoved() throws Exception {
        startMain();
        MainActivity.adsRemoved = true;
        Settings settings = Robolectric.setupActivity(Settings.class);
        settings.findViewById(R.id.toggle_button).performClick();

        Field interstitialAd = Settings.class.getDeclaredField("interstitialAd");
        interstitialAd.setAccessible(true);
        assertNull(interstitialAd.get(settings));
    }
}

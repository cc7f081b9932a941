package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.SplashScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTestBase {

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private int remindersAtLaunch() {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        startMain();
        return notifications().size();
    }

    @Test
    public void aReminderOpeningTheSplashIsPostedEveryThirdLaunch() {
        assertEquals(1, remindersAtLaunch());
        Notification reminder = notifications().getNotification(1);
        assertEquals(SplashScreen.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(0, remindersAtLaunch());
        assertEquals(0, remindersAtLaunch());
        assertEquals(1, remindersAtLaunch());
    }

    @Test
    public void noReminderWhileNotificationsAreOff() {
        store().edit().putBoolean("notification_on", false).commit();
        assertEquals(0, remindersAtLaunch());
    }
}

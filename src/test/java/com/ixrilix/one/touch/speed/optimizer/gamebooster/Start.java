package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in Robolectric, its host here; not a test. It launches the launcher activity
 * that the manifest names, follows each screen it starts on to MainActivity, and prints what the
 * main screen shows. Run: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (!(activity instanceof MainActivity)) {
            if (intent == null) {
                throw new IllegalStateException(activity + " started no screen");
            }
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen: " + screen.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (activity instanceof NativeAdActivity && activity.findViewById(R.id.btn_continue) != null) {
                System.out.println("  shows the native ad; tapping Continue");
                activity.findViewById(R.id.btn_continue).performClick();
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("  title: " + ((TextView) activity.findViewById(R.id.activity_title)).getText());
        GridView grid = (GridView) activity.findViewById(R.id.GridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView title = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.title);
            System.out.println("  grid cell " + (i + 1) + ": " + title.getText());
        }
    }
}

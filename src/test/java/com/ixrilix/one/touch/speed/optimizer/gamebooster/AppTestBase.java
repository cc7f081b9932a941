/*
 * Gives every test a fresh start and the helpers to drive the app under Robolectric. freshProcess
 * resets the statics; install and saveApps prepare the package manager and the stored grid;
 * startMain opens MainActivity and keeps its controller in main. start() follows each started
 * intent to the next screen, returnToMain replays coming back, and row/titles/clickRow read and
 * drive adapters. returnToMain and menuItem need startMain to have run first.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.EditModes;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.AppInfo;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.modes.ModeList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts each test as a fresh process would: Robolectric keeps the app's static fields between
 * tests, so they are cleared here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;
    /**
     * Null until startMain runs; returnToMain and menuItem dereference it.
     */
    protected ActivityController<MainActivity> main;

    @Before
    public void freshProcess() {
        app = RuntimeEnvironment.getApplication();
        // Every static the screens read is put back to the value the tests expect at start; a new
        // static that must not leak between tests needs a line here too.
        MainActivity.appList.clear();
        MainActivity.modeList.clear();
        MainActivity.adsRemoved = false;
        MainActivity.notificationOn = true;
        MainActivity.selectedAppCount = 0;
        EditModes.isEditing = false;
    }

    protected SharedPreferences store() {
        // Mode 0 is MODE_PRIVATE; the tests read the keys "apps" and "main_sort" from this file.
        return app.getSharedPreferences("my_shared_pref", 0);
    }

    /** Installs an app with a launcher entry in Robolectric's package manager. */
    protected void install(String packageName, String label, long installed, long updated) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = installed;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // No file exists at this path, so File.length() returns 0 and AddApps shows a zero size.
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.installPackage(info);
        // The activity class is the package name plus ".Main", for example "com.game.zeta.Main";
        // MainScreenTest removes exactly that component.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        // The label also goes on the activity, since AddApps takes names from
        // ResolveInfo.loadLabel.
        packageManager.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        // This filter is what makes queryIntentActivities for MAIN and LAUNCHER return the app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    /**
     * Builds a saved-grid entry directly, without the package manager, with a fixed size and date
     * string.
     */
    protected static AppInfo app(String packageName, String name, long added, long updated) {
        AppInfo app = new AppInfo();
        app.packageName = packageName;
        app.appName = name;
        app.added = added;
        app.updated = updated;
        app.fileSize = "1 MB";
        app.installedDate = "Jan 1, 2026";
        return app;
    }

    /** Stores the apps as the grid does, its "+ Add Apps" entry last. */
    protected void saveApps(AppInfo... apps) {
        ModeList list = new ModeList();
        list.apps.addAll(Arrays.asList(apps));
        list.apps.add(new AppInfo());
        // commit writes synchronously, so a MainActivity started next reads these apps.
        store().edit().putString("apps", list.appsToJson()).commit();
    }

    protected static GridView grid(Activity activity) {
        return (GridView) activity.findViewById(R.id.GridView);
    }

    protected static void idle(long millis) {
        // Runs the main-looper tasks that fall due within that much virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background threads run until the condition holds on the main thread. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 100 rounds of 50ms real sleep for background threads plus 50ms of looper time,
        // about five seconds, and then the assertion fails instead of hanging.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(condition.call());
    }

    protected MainActivity startMain() {
        // setup runs create, start, resume and makes the activity visible; the idle lets work it
        // posted run.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        return main.get();
    }

    /** Zeta was added last, Alpha updated last. */
    protected MainActivity startWithTwoGames() {
        install("com.game.zeta", "Zeta", 1, 1);
        install("com.game.alpha", "Alpha", 2, 2);
        // The saved order puts Zeta first, and it is written before startMain so onCreate reads
        // it.
        saveApps(app("com.game.zeta", "Zeta", 20, 1), app("com.game.alpha", "Alpha", 10, 2));
        return startMain();
    }

    /** The user comes back to the main screen from another one. */
    protected void returnToMain() {
        // Pause followed by resume is the lifecycle MainActivity sees when another screen closes.
        main.pause().resume();
        idle(100);
    }

    protected View menuItem(int id) {
        main.get().findViewById(R.id.btn_menu).performClick();
        // The menu is a popup window, so its items are found in the most recent popup's content
        // view.
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    protected static <T extends Activity> T start(Class<T> screen, Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each call takes the next
        // screen. The new activity is built from that same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent != null && screen.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(100);
        return controller.get();
    }

    protected static View row(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a fresh row each time, not the child shown on
        // screen.
        return list.getAdapter().getView(position, null, list);
    }

    protected static void clickRow(AdapterView<?> list, int position) {
        // Calls the list's item-click listener with the built row, the position and an id of 0.
        list.performItemClick(row(list, position), position, 0);
    }

    protected static ArrayList<String> titles(AdapterView<?> list) {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row must carry a TextView with the id title, or this throws.
            titles.add(((TextView) row(list, i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}

/*
 * Asks the package manager for every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER and
 * turns each new package into an AppInfo with label, icon, APK size, install date and update time.
 * It then shows that list through a ListItemAdapter ordered by MainActivity.mainSort. The save
 * listener moves the checked entries into the shared MainActivity.appList and finishes. This
 * relies on appList already holding its last entry.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter.ListItemAdapter;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.AppInfo;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists the installed apps with a launcher entry that are not on the main grid yet. Save puts the
 * checked ones on the grid, before the "+ Add Apps" entry.
 */
public class AddApps extends BaseActivity {
    /**
     * Filled once in onCreate and handed to the adapter as the same list; the save listener reads
     * each entry's selected flag from it.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_apps);

        PackageManager manager = getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A package with several launcher activities comes back several times; isListed drops the
        // repeats, so the first activity returned gives the label and icon.
        for (ResolveInfo resolveInfo : manager.queryIntentActivities(launcherIntent, 0)) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (isListed(packageName)) {
                continue;
            }
            // If the package is gone by the time it is looked up, NameNotFoundException skips just
            // that app.
            try {
                PackageInfo info = manager.getPackageInfo(packageName, 0);
                AppInfo app = new AppInfo(resolveInfo.loadLabel(manager).toString(), resolveInfo.loadIcon(manager));
                app.packageName = packageName;
                // Only the base APK at sourceDir is measured, and File.length() gives 0 when that
                // path does not exist.
                app.fileSize = Formatter.formatFileSize(this, new File(info.applicationInfo.sourceDir).length());
                app.installedDate = DateFormat.getDateInstance().format(new Date(info.firstInstallTime));
                app.updated = info.lastUpdateTime;
                apps.add(app);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        ListView listView = (ListView) findViewById(R.id.ListView);
        listView.setAdapter(new ListItemAdapter(this, apps, MainActivity.mainSort));

        ImageButton saveButton = (ImageButton) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new SaveClickListener());
    }

    /**
     * A linear scan of both lists per package, so each package appears once. An appList entry with
     * a null packageName never matches, because equals(null) is false.
     */
    private boolean isListed(String packageName) {
        for (AppInfo app : MainActivity.appList) {
            if (packageName.equals(app.packageName)) {
                return true;
            }
        }
        for (AppInfo app : apps) {
            if (packageName.equals(app.packageName)) {
                return true;
            }
        }
        return false;
    }

    class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // MainActivity sorts and saves the grid when it resumes
            for (AppInfo app : apps) {
                if (app.selected) {
                    app.selected = false;
                    app.added = System.currentTimeMillis();
                    // Inserting at size() - 1 keeps the last element last: [A, +Add] plus B
                    // becomes [A, B, +Add]. An empty appList would make the index -1 and throw.
                    MainActivity.appList.add(MainActivity.appList.size() - 1, app);
                }
            }
            finish();
        }
    }
}

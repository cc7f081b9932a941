/*
 * Builds a Play Store link to this app's own listing, using the package name reported by
 * PackageManager.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.data.market;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class MarketLinks {

    public static String getMarketUrl(Context context) throws PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
        return "market://details?id=" + info.packageName;
    }
}

/*
 * Describes an installed app with its label, icon, size and dates, plus the mode assigned to it,
 * and turns it into JSON for storage.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model;

import android.graphics.drawable.Drawable;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {
    public String appName;
    public Drawable icon;
    public String packageName = "";
    public String fileSize;
    public Long updated;
    public Long added;
    public String installedDate;
    public int flags = 0;
    public ModeInfo mode;
    public Boolean selected = false;

    public AppInfo() {
    }

    public AppInfo(String appName, Drawable icon) {
        this.appName = appName;
        this.icon = icon;
        this.selected = false;
    }


    public JSONObject toJson() {

        // JSONObject.put with a null value removes the key, so null fields such as updated or
        // added are left out of the output.
        JSONObject data = new JSONObject();
        try {

            data.put("package_name", this.packageName);
            data.put("appname", this.appName);
            data.put("updated", this.updated);
            data.put("added", this.added);
            data.put("file_size", this.fileSize);
            data.put("installed_date", this.installedDate);
            if (this.mode != null) {
                data.put("mode_id", this.mode.id);
            } else data.put("mode_id", "-1");
        } catch (JSONException e) {

        }

        return data;
    }

}

/*
 * Holds one mode's settings (radios, brightness, rotation, sync, sound and icon resource ids) and
 * writes them to JSON.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ModeInfo {

    public Boolean bluetooth;
    /**
     * Has no initializer and is package-private, so any value must come from another class in this
     * package.
     */
    String defaultName;
    public int iconId;
    public int logoId;
    public Boolean mobileData;
    public String name;
    public Boolean autoSync;
    public int id;
    public Boolean screenRotation;
    public int autoBrightness;
    public int smallIconId;
    public String description;
    public Boolean custom = false;
    public Boolean checked = false;
    public int sound;

    public ModeInfo() {
        // At this point defaultName still holds null unless it was assigned earlier, so name
        // starts as null.
        this.name = defaultName;
    }

    public ModeInfo(String name, String description, int id) {
        this.name = name;
        this.description = description;
        this.id = id;
    }


    public JSONObject toJson() {

        // The JSON keys differ from the field names (name becomes "title", mobileData becomes
        // "mobiledata"), so any reader must use these keys.
        JSONObject data = new JSONObject();
        try {

            data.put("id", this.id);
            data.put("title", this.name);
            data.put("logo_id", this.logoId);
            data.put("icon_id", this.iconId);
            data.put("small_icon_id", this.smallIconId);
            data.put("custom", this.custom);
            data.put("checked", this.checked);
            // A Boolean field that is still null removes the key, so such settings are absent from
            // the output rather than false.
            data.put("mobiledata", this.mobileData);
            data.put("bluetooth", this.bluetooth);
            data.put("autobrightness", this.autoBrightness);
            data.put("screenrotation", this.screenRotation);
            data.put("autosync", this.autoSync);
            data.put("sound", this.sound);
        } catch (JSONException e) {

        }

        return data;
    }
}

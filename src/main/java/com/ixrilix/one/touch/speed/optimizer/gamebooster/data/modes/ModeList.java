/*
 * Groups the apps list and the modes list and writes each of them as a separate JSON string.
 * modesToJson wraps every mode's toJson in a "modes" array. appsToJson builds an "apps" array
 * through appsToJsonArray. A JSONException is printed and the object built so far is returned.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.data.modes;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.AppInfo;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.ModeInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModeList {
    public int version;
    public Boolean enabled;
    public ArrayList<AppInfo> apps;
    public ArrayList<ModeInfo> modes;

    /**
     * Both lists start empty, so the serializers can run before anything is added.
     */
    public ModeList() {
        this.apps = new ArrayList<>();
        this.modes = new ArrayList<>();
    }

    public String modesToJson() {

        JSONObject json = new JSONObject();

        JSONArray modeArray = new JSONArray();

        // Keeps list order; with no modes the output is {"modes":[]}.
        for (int i = 0; i < modes.size(); i++) {
            JSONObject modeItemJsonObj = modes.get(i).toJson();
            modeArray.put(modeItemJsonObj);
        }

        try {

            json.put("modes", modeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();

    }

    public JSONArray appsToJsonArray(ArrayList<AppInfo> apps) {
        // With three apps, the loop covers indexes 0 and 1. With an empty list the bound is -1, so
        // an empty array is returned.
        JSONArray appArray = new JSONArray();
        // The last entry of the list is not serialized
        for (int i = 0; i < apps.size() - 1; i++) {
            appArray.put(apps.get(i).toJson());
        }

        return appArray;
    }

    public String appsToJson() {
        JSONObject json = new JSONObject();

        try {

            // Serializes the apps field itself and not a list passed by the caller.
            json.put("apps", appsToJsonArray(apps));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();

    }

}

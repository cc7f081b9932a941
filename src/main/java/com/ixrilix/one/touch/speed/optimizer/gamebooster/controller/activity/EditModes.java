/*
 * Shows the shared mode list for editing, with a native ad unless ads have been removed. onCreate
 * points the static lists at MainActivity's lists and wires up the list and the delete icon. Each
 * onResume rebuilds the adapter, clears the editing flag and saves the modes as JSON in
 * preferences. Tapping an entry fills the static selection fields and opens AddModes, except for
 * the last entry, which opens AddModes with no selection; insertMode keeps that last entry at the
 * end.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter.ModeItemAdapter;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.AppInfo;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.ModeInfo;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.modes.ModeList;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

import java.util.ArrayList;

public class EditModes extends BaseActivity{
    public ListView modeList;
    /**
     * Static, so other classes can read and change the list without an instance; onCreate replaces
     * this empty list with MainActivity's list object.
     */
    public static ArrayList<ModeInfo> modes = new ArrayList<ModeInfo>();
    public static ArrayList<AppInfo> modeApps = new ArrayList<AppInfo>();
    /**
     * Only the item click listener sets this to true, for an existing mode, and every onResume
     * sets it back to false.
     */
    public static Boolean isEditing = false;
    /**
     * selectedIndex and selectedMode are written together just before AddModes starts for an
     * existing mode; otherwise they keep their previous values.
     */
    public static int selectedIndex;
    public static ModeInfo selectedMode;
    public static ModeItemAdapter modeAdapter;
    public ImageView deleteIcon;

    NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_modes);

        // The native ad is requested only while ads are not removed; every callback except
        // onAdLoaded is empty, so a failed load leaves the container as laid out.
        if(!MainActivity.adsRemoved) {

            nativeAd = new NativeAd(this, getString(R.string.native_placement_id));
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes()
                            .setBackgroundColor(Color.parseColor("#f1f0fe"))
                            .setTitleTextColor(Color.parseColor("#4f4f4f"))
                            .setDescriptionTextColor(Color.parseColor("#f0292d"))
                            .setButtonColor(Color.WHITE)
                            .setButtonTextColor(Color.parseColor("#FFF157D2"));

                    // Uses the HEIGHT_120 template and is appended to native_ad_container only
                    // once loading has completed.
                    View adView = NativeAdView.render(EditModes.this, nativeAd, NativeAdView.Type.HEIGHT_120, adViewAttributes);
                    LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                    nativeAdContainer.addView(adView);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeAd.loadAd();

        }

        // These assign references, not copies, so changes made through modes or insertMode change
        // MainActivity.modeList itself.
        modes = MainActivity.modeList;
        modeApps = MainActivity.appList;

       // onResume runs right after onCreate and replaces this adapter with a new one over the same
       // list.
       modeAdapter = new ModeItemAdapter(this, modes, false);
        modeList = (ListView) findViewById(R.id.ModeList);

        modeList.setOnItemClickListener(new ItemClickListener());
        modeList.setAdapter(modeAdapter);
        modeAdapter.notifyDataSetChanged();


        deleteIcon = (ImageView) findViewById(R.id.btn_del_icon);
        deleteIcon.setOnClickListener(new DeleteClickListener());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because the flag is cleared on every return to this screen, tapping the last entry opens
        // AddModes with isEditing still false.
        isEditing = false;

        // A fresh adapter over the same list shows modes that were added, edited or removed while
        // another screen was in front.
        modeAdapter = new ModeItemAdapter(this, modes, false);

        modeList.setAdapter(modeAdapter);
        modeAdapter.notifyDataSetChanged();

        // Persist the current mode list
        ModeList modeData = new ModeList();
        modeData.modes = modes;
        // This runs on every resume, including the first. commit writes synchronously, so the JSON
        // is stored before the user can act on the screen again.
        MainActivity.instance.prefsEditor.putString("modes", modeData.modesToJson()).commit();
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
            // The last entry adds a new mode; the others open the mode for editing
            if (position == modes.size() - 1) {
                startActivity(new Intent(EditModes.this, AddModes.class));
            } else {
                // Example: with entries [A, B, add] the size is 3, so position 2 opens AddModes as
                // a new mode, while position 1 first sets selectedIndex to 1 and selectedMode to
                // B. The selection fields have to be set before startActivity.
                isEditing = true;
                selectedIndex = position;
                selectedMode = modes.get(position);
                startActivity(new Intent(EditModes.this, AddModes.class));
            }
        }
    }

    class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // When this screen comes back to the front, onResume redraws the list and saves it.
            startActivity(new Intent(EditModes.this, DeleteModes.class));
        }
    }

    // Inserts the mode before the last entry of the list
    public static void insertMode(ModeInfo mode) {
        // Example: inserting C into [A, B, add] gives [A, B, C, add]. On an empty list the index
        // is -1 and add throws IndexOutOfBoundsException, so the trailing entry has to be present.
        modes.add(modes.size() - 1, mode);
    }


}

/*
 * Fills the static modeSettings, either fresh or from EditModes.selectedMode when
 * EditModes.isEditing, and hands its values to SettingsAdapter. Save copies modeSettings into the
 * mode. An edited mode is changed in place. A new mode gets the next id, drawables borrowed from a
 * built-in mode, and is inserted through EditModes.insertMode. EditModes must set isEditing and
 * selectedMode before starting this screen, and MainActivity.instance must exist when saving a new
 * mode.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter.SettingsAdapter;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.ModeInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edits EditModes.selectedMode when EditModes.isEditing, otherwise makes a new custom mode. The
 * rows of SettingsAdapter write into modeSettings.
 */
public class AddModes extends BaseActivity {

    /**
     * toggleStates are mobile data, bluetooth, screen rotation and auto sync.
     */
    public static class ModeSettings {
        /**
         * Index order matters: Save reads 0 as mobile data, 1 as bluetooth, 2 as rotation and 3 as
         * auto sync.
         */
        public boolean[] toggleStates = new boolean[4];
        public int brightnessOption;
        public int soundOption;
    }

    /**
     * Static and replaced in every onCreate, so values from an earlier visit do not carry over;
     * any two open instances would share it.
     */
    public static ModeSettings modeSettings = new ModeSettings();

    /**
     * Null means a new mode is being made; Save branches on this.
     */
    private ModeInfo editedMode;
    private EditText nameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_modes);

        nameField = (EditText) findViewById(R.id.mode_name);
        modeSettings = new ModeSettings();
        if (EditModes.isEditing) {
            editedMode = EditModes.selectedMode;
            nameField.setText(editedMode.name);
            // Built-in modes keep their names: the field is disabled unless the mode is custom,
            // and Save renames only custom modes.
            nameField.setEnabled(editedMode.custom);
            modeSettings.toggleStates = new boolean[]{editedMode.mobileData, editedMode.bluetooth,
                    editedMode.screenRotation, editedMode.autoSync};
            modeSettings.brightnessOption = editedMode.autoBrightness;
            modeSettings.soundOption = editedMode.sound;
        }

        // Copies the toggle values into a boxed list for the adapter, so changes to this list do
        // not reach toggleStates by themselves.
        ArrayList<Boolean> checked = new ArrayList<>();
        for (boolean state : modeSettings.toggleStates) {
            checked.add(state);
        }
        ArrayList<String> labels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mode_settings)));
        ListView settingsList = (ListView) findViewById(R.id.ListView);
        settingsList.setAdapter(new SettingsAdapter(this, labels, checked, modeSettings.soundOption,
                modeSettings.brightnessOption));

        ImageButton saveButton = (ImageButton) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new SaveClickListener());
    }

    class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // EditModes saves the modes when it resumes
            ModeInfo mode = editedMode;
            if (mode == null) {
                // The new id is one above MainActivity's stored maximum, so with a maximum of 4
                // the mode gets id 5.
                mode = new ModeInfo(nameField.getText().toString(), getString(R.string.custom_mode_desc),
                        MainActivity.instance.getMaxModeId() + 1);
                mode.custom = true;
                // The three built-in modes, which cannot be deleted, lend their drawables in turn
                ModeInfo builtIn = MainActivity.modeList.get(mode.id % 3);
                mode.logoId = builtIn.logoId;
                mode.iconId = builtIn.iconId;
                mode.smallIconId = builtIn.smallIconId;
            } else if (mode.custom) {
                mode.name = nameField.getText().toString();
            }
            // The same copy serves both cases; an edited mode is the ModeInfo object held in the
            // mode list, so EditModes sees the change without an insert.
            mode.mobileData = modeSettings.toggleStates[0];
            mode.bluetooth = modeSettings.toggleStates[1];
            mode.screenRotation = modeSettings.toggleStates[2];
            mode.autoSync = modeSettings.toggleStates[3];
            mode.autoBrightness = modeSettings.brightnessOption;
            mode.sound = modeSettings.soundOption;
            // Only a new mode is inserted and has its id recorded; an edited one is already in the
            // list.
            if (editedMode == null) {
                EditModes.insertMode(mode);
                MainActivity.instance.saveMaxModeId(mode.id);
            }
            finish();
        }
    }
}

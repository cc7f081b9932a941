/*
 * Covers the mode screens. EditModes opens AddModes for its last row, for editing a listed mode,
 * or opens DeleteModes. A new mode must survive a restart with its settings. Deleting a custom
 * mode must also clear it from the apps that used it.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.AddModes;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.DeleteModes;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.EditModes;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.ModeInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A tall screen lets the settings ListView lay out all its rows, since getChildAt returns only
 * children that have been laid out.
 */
@Config(qualifiers = "h900dp")
public class ModesTest extends AppTestBase {

    @Test
    public void editModesOpensAModeToEditTheLastEntryToAddAndTheDeleteIcon() {
        MainActivity main = startMain();
        menuItem(R.id.edit_modes).performClick();
        EditModes editModes = start(EditModes.class, main);
        ListView modes = (ListView) editModes.findViewById(R.id.ModeList);
        assertEquals(asList("Long Play", "Power Play", "Offline Play", "New Mode"), titles(modes));

        // The last row starts AddModes with isEditing false; a mode row sets isEditing and
        // selectedMode.
        clickRow(modes, 3);
        assertFalse(EditModes.isEditing);
        start(AddModes.class, editModes);
        clickRow(modes, 1);
        assertTrue(EditModes.isEditing);
        assertEquals("Power Play", EditModes.selectedMode.name);
        start(AddModes.class, editModes);
        editModes.findViewById(R.id.btn_del_icon).performClick();
        start(DeleteModes.class, editModes);
    }

    @Test
    public void aNewModeIsSavedWithItsSettingsAndReadBackAfterARestart() {
        startMain();
        // startMain runs first so the MainActivity state that AddModes reads when saving is in
        // place.
        ActivityController<EditModes> editModes = Robolectric.buildActivity(EditModes.class).setup();
        clickRow((ListView) editModes.get().findViewById(R.id.ModeList), 3);
        AddModes addModes = start(AddModes.class, editModes.get());
        ((EditText) addModes.findViewById(R.id.mode_name)).setText("Racing");
        ListView rows = (ListView) addModes.findViewById(R.id.ListView);
        ((ToggleButton) rows.getChildAt(0).findViewById(R.id.toggle_button)).setChecked(true);
        ((ToggleButton) rows.getChildAt(4).findViewById(R.id.toggle_button)).setChecked(true);
        ((Spinner) rows.getChildAt(2).findViewById(R.id.spinner)).setSelection(2);
        ((Spinner) rows.getChildAt(5).findViewById(R.id.spinner)).setSelection(1);
        // Lets the spinner selection callbacks posted to the looper run before saving.
        idle(100);
        addModes.findViewById(R.id.btn_save).performClick();
        assertTrue(addModes.isFinishing());
        // Resuming EditModes is what stores the new mode.
        editModes.pause().resume();

        // Clearing the statics forces the modes to be read back from storage.
        freshProcess();
        startMain();
        ModeInfo racing = MainActivity.modeList.get(3);
        // The id 5 comes from getMaxModeId() + 1 at save time, and the new mode sits before "New
        // Mode".
        assertEquals(asList("Racing", 5, true, true, false, false, true, 2, 1),
                asList(racing.name, racing.id, racing.custom, racing.mobileData, racing.bluetooth,
                        racing.screenRotation, racing.autoSync, racing.autoBrightness, racing.sound));
        assertEquals("New Mode", MainActivity.modeList.get(4).name);
    }

    @Test
    public void deleteRemovesTheCheckedCustomModesAndClearsThemFromApps() {
        startWithTwoGames();
        ModeInfo racing = new ModeInfo("Racing", "Custom mode", 5);
        racing.custom = true;
        // An icon is set so the adapter has a drawable for this row.
        racing.iconId = R.drawable.icon_pink;
        MainActivity.modeList.add(3, racing);
        MainActivity.appList.get(0).mode = racing;
        EditModes editModes = Robolectric.buildActivity(EditModes.class).setup().get();
        editModes.findViewById(R.id.btn_del_icon).performClick();
        DeleteModes deleteModes = start(DeleteModes.class, editModes);
        ListView modes = (ListView) deleteModes.findViewById(R.id.ModeList);
        // Row 2 is a built-in mode, so its checkbox is hidden.
        assertEquals(View.INVISIBLE, row(modes, 2).findViewById(R.id.checkBox).getVisibility());

        ((CheckBox) row(modes, 3).findViewById(R.id.checkBox)).setChecked(true);
        assertTrue(((CheckBox) row(modes, 3).findViewById(R.id.checkBox)).isChecked());
        deleteModes.findViewById(R.id.btn_delete).performClick();

        assertTrue(deleteModes.isFinishing());
        // The adapter holds MainActivity.modeList itself, so the removal shows without a new
        // adapter.
        assertEquals(asList("Long Play", "Power Play", "Offline Play"), titles(modes));
        assertNull(MainActivity.appList.get(0).mode);
    }
}

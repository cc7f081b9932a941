/*
 * Installs two launcher apps with nothing saved, opens AddApps from the grid, checks one app and
 * saves, then expects the grid and the stored "apps" string to contain it ahead of the "+ Add
 * Apps" cell.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.widget.CheckBox;
import android.widget.ListView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.AddApps;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddAppsTest extends AppTestBase {

    @Test
    public void theCheckedInstalledAppsJoinTheGrid() {
        install("com.game.alpha", "Alpha", 1, 1);
        install("com.game.beta", "Beta", 1, 1);
        MainActivity main = startMain();
        // With no saved apps, row 0 is the "+ Add Apps" cell, and tapping it must start AddApps,
        // which start() asserts.
        clickRow(grid(main), 0);
        AddApps addApps = start(AddApps.class, main);
        ListView list = (ListView) addApps.findViewById(R.id.ListView);
        List<String> listed = titles(list);
        assertTrue(listed.containsAll(asList("Alpha", "Beta")));
        assertFalse(listed.contains("+ Add Apps"));

        ((CheckBox) row(list, listed.indexOf("Beta")).findViewById(R.id.checkBox)).setChecked(true);
        addApps.findViewById(R.id.btn_save).performClick();
        assertTrue(addApps.isFinishing());
        // Pausing and resuming MainActivity is what sorts and stores the new grid, so both
        // assertions below need it.
        returnToMain();

        assertEquals(asList("Beta", "+ Add Apps"), titles(grid(main)));
        assertTrue(store().getString("apps", "").contains("com.game.beta"));
    }
}

/*
 * Chooses the "installed" order on the MainSort screen and checks that key 2 is stored and the
 * grid follows it on return. A second test checks that saving an unchanged choice keeps the stored
 * key.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.widget.RadioButton;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainSort;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainSortTest extends AppTestBase {

    @Test
    public void theSavedOrderIsStoredAndTheGridFollowsIt() {
        MainActivity main = startWithTwoGames();
        // With no main_sort stored, the grid keeps the saved order: Zeta, then Alpha.
        assertEquals(asList("Zeta", "Alpha", "+ Add Apps"), titles(grid(main)));
        menuItem(R.id.main_sort).performClick();
        MainSort sort = start(MainSort.class, main);
        sort.findViewById(R.id.installed).performClick();
        sort.findViewById(R.id.btn_save).performClick();

        assertTrue(sort.isFinishing());
        // The getInt default of 0 would also be returned if nothing had been stored, so 2 proves
        // the save.
        assertEquals(2, store().getInt("main_sort", 0));
        returnToMain();
        assertEquals(asList("Alpha", "Zeta", "+ Add Apps"), titles(grid(main)));
    }

    @Test
    public void saveWithoutAChangeKeepsTheStoredOrder() {
        store().edit().putInt("main_sort", 1).commit();
        MainActivity main = startMain();
        menuItem(R.id.main_sort).performClick();
        MainSort sort = start(MainSort.class, main);
        // The stored key 1 must preselect the name button.
        assertTrue(((RadioButton) sort.findViewById(R.id.name)).isChecked());
        sort.findViewById(R.id.btn_save).performClick();

        assertEquals(1, store().getInt("main_sort", 0));
    }
}

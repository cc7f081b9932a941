package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class SortRulesTest extends AppTestBase {

    @Test
    public void eachOrderKeepsAddAppsLastAndEveryAppOnceWhenTimesAreEqual() {
        install("com.game.alpha", "Alpha", 1, 1);
        install("com.game.beta", "Beta", 1, 1);
        install("com.game.gamma", "Gamma", 1, 1);
        saveApps(app("com.game.beta", "Beta", 10, 30), app("com.game.gamma", "Gamma", 30, 10),
                app("com.game.alpha", "Alpha", 10, 30));
        MainActivity main = startMain();

        main.sortByAdded();
        assertEquals(asList("Gamma", "Beta", "Alpha", "+ Add Apps"), titles(grid(main)));
        main.sortByName();
        assertEquals(asList("Alpha", "Beta", "Gamma", "+ Add Apps"), titles(grid(main)));
        main.sortByUpdated();
        assertEquals(asList("Alpha", "Beta", "Gamma", "+ Add Apps"), titles(grid(main)));
    }
}

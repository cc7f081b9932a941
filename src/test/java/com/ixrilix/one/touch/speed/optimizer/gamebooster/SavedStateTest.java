package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class SavedStateTest extends AppTestBase {

    @Test
    public void appsAreReadBackWithTheirModeAndThoseNoLongerInstalledAreDropped() throws Exception {
        install("com.game.alpha", "Alpha", 1, 1);
        saveApps(app("com.game.alpha", "Alpha", 10, 1), app("com.game.gone", "Gone", 20, 1));
        assertEquals(asList("Alpha", "+ Add Apps"), titles(grid(startMain())));
        MainActivity.appList.get(0).mode = MainActivity.modeList.get(2);
        returnToMain();
        assertEquals(1, new JSONObject(store().getString("apps", "")).getJSONArray("apps").length());

        freshProcess();
        assertEquals(asList("Alpha", "+ Add Apps"), titles(grid(startMain())));
        assertEquals("Offline Play", MainActivity.appList.get(0).mode.name);
    }
}

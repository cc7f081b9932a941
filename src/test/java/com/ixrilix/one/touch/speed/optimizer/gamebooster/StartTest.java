package com.ixrilix.one.touch.speed.optimizer.gamebooster;

import android.widget.GridView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestBase {

    @Test
    public void splashGoesOnThroughTheNativeAdToTheGrid() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        idle(3000);
        NativeAdActivity ad = start(NativeAdActivity.class, splash);
        ad.findViewById(R.id.btn_continue).performClick();
        MainActivity main = start(MainActivity.class, ad);

        assertEquals(Arrays.asList("+ Add Apps"), titles((GridView) main.findViewById(R.id.GridView)));
    }
}

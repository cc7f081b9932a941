/*
 * Base class for the app's screens: it wraps each activity's base context with
 * CalligraphyContextWrapper, so Calligraphy can apply its fonts to the views that activity
 * inflates.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity{
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }
}

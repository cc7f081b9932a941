package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Common base class of the dialog fragments.
 */
public abstract class BaseFragment extends DialogFragment {

}

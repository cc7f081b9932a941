package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A dialog fragment which lets you use the activity, another fragment or something else as a
 * listener. The kind of listener is kept in the arguments, so it can be restored on attach.
 */
public abstract class ListenerFragment<Interface> extends BaseFragment {

    private static enum ListenerType {

        ACTIVITY,
        FRAGMENT,
        OTHER
    }

    private Interface listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A missing entry reads as null and takes the last branch, like OTHER, so the field is
        // left as it is. For OTHER the listener is never restored from the arguments.
        ListenerType type = (ListenerType) getArguments().getSerializable("listenerType");
        Object potentialListener;
        if (type == ListenerType.ACTIVITY) {
            potentialListener = activity;
        } else if (type == ListenerType.FRAGMENT) {
            potentialListener = getTargetFragment();
        } else {
            // other or unknown listeners keep whatever was set before
            return;
        }

        // Unchecked cast: because of erasure, a listener of the wrong type fails only when a
        // callback is invoked, not here.
        listener = (Interface) potentialListener;
    }

    /**
     * Sets the listener. If you pass a fragment, it becomes the target fragment; otherwise the
     * target fragment is set to null. The kind of listener is stored in the arguments.
     * @param listener listener to use
     */
    public void setListener(Interface listener) {
        this.listener = listener;
        ListenerType type;
        if (listener == null) {
            type = null;
            // Clearing the target fragment keeps an earlier fragment listener from being restored
            // on attach.
            setTargetFragment(null, 0);
        } else if (listener instanceof Activity) {
            type = ListenerType.ACTIVITY;
            setTargetFragment(null, 0);
        } else if (listener instanceof Fragment) {
            type = ListenerType.FRAGMENT;
            setTargetFragment((Fragment) listener, 0);
        } else {
            type = ListenerType.OTHER;
            setTargetFragment(null, 0);
        }

        Bundle arguments = getArguments();
        arguments.putSerializable("listenerType", type);
        setArguments(arguments);
    }

    public Interface getListener() {
        return listener;
    }
}

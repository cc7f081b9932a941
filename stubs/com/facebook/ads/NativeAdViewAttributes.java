/*
 * Stand-in for the ad service's native ad view attributes (not the real ad SDK): the colours of
 * the native ad view.
 */
package com.facebook.ads;

public class NativeAdViewAttributes {
    int background;
    int title;
    int description;
    int button;
    int buttonText;

    public NativeAdViewAttributes setBackgroundColor(int color) {
        background = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        title = color;
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        description = color;
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        button = color;
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonText = color;
        return this;
    }
}

/*
 * Stand-in for the ad service's native ad view attributes (not the real ad SDK): a background,
 * b title, c description, d button and e button border colour.
 */
package com.facebook.ads;

public class q {
    int background;
    int title;
    int description;
    int button;
    int buttonBorder;

    public q a(int color) {
        background = color;
        return this;
    }

    public q b(int color) {
        title = color;
        return this;
    }

    public q c(int color) {
        description = color;
        return this;
    }

    public q d(int color) {
        button = color;
        return this;
    }

    public q e(int color) {
        buttonBorder = color;
        return this;
    }
}

package com.facebook.ads;

/**
 * Stand-in for the ad service's banner sizes (not the real ad SDK); c is the 50 dp banner.
 */
public class g {
    public static final g c = new g(50);

    final int heightDp;

    private g(int heightDp) {
        this.heightDp = heightDp;
    }
}

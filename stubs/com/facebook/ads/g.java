/*
 * Stand-in for the ad service's banner sizes (not the real ad SDK); c is the 50 dp banner.
 */
package com.facebook.ads;

public class g {
    public static final g c = new g(50);

    final int heightDp;

    private g(int heightDp) {
        this.heightDp = heightDp;
    }
}

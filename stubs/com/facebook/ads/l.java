/*
 * Stand-in for the ad service's interstitial listener (not the real ad SDK): the ad listener plus
 * d(b) and e(b), the display events.
 */
package com.facebook.ads;

public interface l extends e {
    void d(b ad);

    void e(b ad);
}

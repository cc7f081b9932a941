/*
 * Stand-in for the ad service's interstitial listener (not the real ad SDK): the ad listener plus
 * the display events.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

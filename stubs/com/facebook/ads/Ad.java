/*
 * Stand-in for the ad service's ad type (not the real ad SDK): what its listeners are handed.
 */
package com.facebook.ads;

public interface Ad {
}

package com.facebook.ads;

/**
 * Stand-in for the ad service's ad type (not the real ad SDK): what its listeners are handed.
 */
public interface b {
}

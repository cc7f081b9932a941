/*
 * Stand-in for the ad service's ad listener (not the real ad SDK): a(b) loaded, a(b, d) failed,
 * b(b) and c(b) the other ad events.
 */
package com.facebook.ads;

public interface e {
    void a(b ad);

    void a(b ad, d adError);

    void b(b ad);

    void c(b ad);
}

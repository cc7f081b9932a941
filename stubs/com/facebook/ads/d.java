/*
 * Stand-in for the ad service's ad error (not the real ad SDK); b() is its message.
 */
package com.facebook.ads;

public class d {
    private final String message;

    public d(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}

/*
 * Stand-in for the in-app billing library's transaction details (not the real library).
 */
package com.a.a.a.a;

public class h {
    public final String productId;

    public h(String productId) {
        this.productId = productId;
    }
}

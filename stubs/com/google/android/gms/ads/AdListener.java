/*
 * Stand-in for the ads SDK's AdListener (an ad service, not rebuilt here).
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad has loaded. */
    public void a() {
    }

    /** The ad has closed. */
    public void b() {
    }
}

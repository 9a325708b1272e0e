/*
 * Stand-in for Google's mobile ads SDK, which is not rebuilt here: only the members the app calls.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}

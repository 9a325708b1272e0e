/*
 * Stand-in for Google's mobile ads SDK, which is not rebuilt here: the status handed to the
 * initialisation listener.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

/*
 * Stand-in for Google's mobile ads SDK, which is not rebuilt here: the error type of a failed load.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}

/*
 * Stand-in for Google Mobile Ads' interstitial ad, an ad service that no registry here serves:
 * the app only declares a field of this type.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
}

/*
 * Stand-in for Google Mobile Ads, an ad service that no registry here serves: it shows no ads and
 * only logs the application id it was initialised with, so that the app's code runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize " + applicationCode);
    }
}

// Stand-in for Google Mobile Ads' LoadAdError (never made: no ad load fails here).
package com.google.android.gms.ads;

public class LoadAdError {
    private LoadAdError() {
    }
}

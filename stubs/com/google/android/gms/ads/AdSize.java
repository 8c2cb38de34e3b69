// Stand-in for Google Mobile Ads' AdSize (the sizes the app picks).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize LEADERBOARD = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}

// Stand-in for Google Mobile Ads' AdView: an empty view group (no size of its own) that never loads an ad and never reports
// a failure (loadAd does nothing).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Does nothing here. The real AdView requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}

package com.dallevio.apps.utilities.latestmovies.interfaces;

import android.widget.ImageView;

/**
 * Reports the item tapped, as text or as the image view showing it.
 */
public interface OnItemClickListener {
    /**
     * Implementers must provide both overloads, even when a list uses one.
     */
    void onItemClick(String itemClicked);

    void onItemClick(ImageView itemClicked);
}

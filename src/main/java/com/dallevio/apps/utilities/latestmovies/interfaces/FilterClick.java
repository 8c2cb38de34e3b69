package com.dallevio.apps.utilities.latestmovies.interfaces;

import com.dallevio.apps.utilities.latestmovies.model.FilterModel;

/**
 * Reports the filter tapped in a list.
 */
public interface FilterClick {
    /**
     * filter is the model of the entry that was tapped.
     */
    void click(FilterModel filter);
}

package com.dallevio.apps.utilities.latestmovies.interfaces;

import com.dallevio.apps.utilities.latestmovies.model.FilterModel;

import java.util.List;

/**
 * Receives the filters (languages or genres) read; p is false on failure or timeout.
 */
public interface FinishGetGenders {
    /**
     * p tells whether filters came from a completed request.
     */
    void getGenders(boolean p, List<FilterModel> filters);
}

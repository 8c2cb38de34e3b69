package com.dallevio.apps.utilities.latestmovies.interfaces;

import com.dallevio.apps.utilities.latestmovies.model.MovieDescriptionModel;

/**
 * Receives a movie's details; petition is false on failure or timeout.
 */
public interface FinishGetGameDetails {
    /**
     * petition tells whether model came from a completed request.
     */
    void GetGameDetails(boolean petition, MovieDescriptionModel model);
}

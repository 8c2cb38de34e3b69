package com.dallevio.apps.utilities.latestmovies.interfaces;

import com.dallevio.apps.utilities.latestmovies.model.MoviesModel;

import java.util.List;

/**
 * Receives a page of movies; p is false on failure or timeout.
 */
public interface FinishGetGamesList {
    /**
     * p tells whether games came from a completed request.
     */
    void getGame(boolean p, List<MoviesModel> games);
}

package com.dallevio.apps.utilities.latestmovies.interfaces;

import com.dallevio.apps.utilities.latestmovies.model.MovieDescriptionModel;
import com.dallevio.apps.utilities.latestmovies.model.MovieSavedModel;
import com.dallevio.apps.utilities.latestmovies.model.MoviesModel;

/**
 * Reports the movie tapped, in the model the list holds.
 */
public interface GameClick {
    /**
     * One overload per model, so each list reports items without converting them.
     */
    void clickGame(MovieDescriptionModel gameModel);

    void clickGame(MoviesModel game);

    void clickGame(MovieSavedModel gameSaved);
}

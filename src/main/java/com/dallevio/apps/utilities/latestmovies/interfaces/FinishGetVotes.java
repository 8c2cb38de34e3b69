package com.dallevio.apps.utilities.latestmovies.interfaces;

/**
 * Receives the like and dislike counts of a movie.
 */
public interface FinishGetVotes {
    /**
     * gameKey names the movie, so replies to several requests can be matched.
     */
    void GetVotes(String gameKey, boolean p, int likes, int dislikes);
}

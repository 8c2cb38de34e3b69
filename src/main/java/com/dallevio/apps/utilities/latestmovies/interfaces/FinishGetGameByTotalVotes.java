package com.dallevio.apps.utilities.latestmovies.interfaces;

import com.dallevio.apps.utilities.latestmovies.model.TotalVoteGameModel;

import java.util.List;

/**
 * Receives a page of vote totals; petition is false on failure or timeout.
 */
public interface FinishGetGameByTotalVotes {
    /**
     * petition tells whether votes came from a completed request.
     */
    void GetTotalVotes(boolean petition, List<TotalVoteGameModel> votes);
}

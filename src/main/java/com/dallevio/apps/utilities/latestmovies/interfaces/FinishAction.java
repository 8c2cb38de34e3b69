package com.dallevio.apps.utilities.latestmovies.interfaces;

/**
 * Reports that an action ended, and whether it succeeded.
 */
public interface FinishAction {
    /**
     * finish is true when the action succeeded, false otherwise.
     */
    void finish(boolean finish);
}

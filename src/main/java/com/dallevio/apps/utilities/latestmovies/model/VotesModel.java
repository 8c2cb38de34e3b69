/*
 * Mutable holder for two double counters, dislikes and likes, each defaulting to 0.0 and exposed
 * only through plain getters and setters.
 */
package com.dallevio.apps.utilities.latestmovies.model;

public class VotesModel {
    private double dislikes;
    private double likes;

    public double getDislikes() {
        return dislikes;
    }

    public double getLikes() {
        return likes;
    }

    public void setDislikes(double dislikes) {
        this.dislikes = dislikes;
    }

    public void setLikes(double likes) {
        this.likes = likes;
    }
}

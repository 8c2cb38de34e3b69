/*
 * Pairs a saved movie's id with both its detail model and its list model, so one object carries
 * both forms of the same movie.
 */
package com.dallevio.apps.utilities.latestmovies.model;

public class MovieSavedModel {
    private String ID;
    private MovieDescriptionModel movieDescriptionModel;
    private MoviesModel movieModel;

    public MovieSavedModel(String ID, MovieDescriptionModel movieDescriptionModel, MoviesModel movieModel){
        this.ID=ID;
        this.movieDescriptionModel=movieDescriptionModel;
        this.movieModel=movieModel;

    }
    public String getID() {
        return ID;
    }

    public MovieDescriptionModel getMovieDescriptionModel() {
        return movieDescriptionModel;
    }

    public MoviesModel getMovieModel() {
        return movieModel;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMovieDescriptionModel(MovieDescriptionModel movieDescriptionModel) {
        this.movieDescriptionModel = movieDescriptionModel;
    }

    public void setMovieModel(MoviesModel movieModel) {
        this.movieModel = movieModel;
    }
    /**
     * Fills an empty id and fresh models, so the getters return non-null values until a setter
     * replaces them.
     */
    public MovieSavedModel(){
        this.ID="";
        this.movieDescriptionModel=new MovieDescriptionModel();
        this.movieModel = new MoviesModel();

    }
}

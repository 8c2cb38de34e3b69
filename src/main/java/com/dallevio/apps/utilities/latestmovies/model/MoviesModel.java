/*
 * Holds one movie in list form: the fields Firebase maps from each child node, plus local state
 * such as the saved flag, the user's vote and the like and dislike counts. Every field starts as
 * an empty string, zero or false, so a node lacking a field still yields usable values.
 * setMovieModel builds one from a detail model, keeping only the first video.
 */
package com.dallevio.apps.utilities.latestmovies.model;

public class MoviesModel {

    private String genres = "";
    private String original_title = "";
    private String poster_path = "";
    /**
     * The name matches the child that list queries order by; GetMoviesByFilter turns negative
     * stored values positive after parsing.
     */
    private long release_date = 0;
    /**
     * Filled after parsing from the saved list in shared preferences.
     */
    private boolean isSaved = false;
    /**
     * Set from the database node key after parsing, with every "c" removed.
     */
    private String keyFirebase = "";
    private String video = "";
    private VotesModel votesModel;
    private int likes = 0;
    private int dislikes = 0;


    private int myVote = 0;
    private String overview = "";
    private String popularity = "";
    private String runtime = "";
    private String original_language = "";

    public int getDislikes() {
        return dislikes;
    }

    public String getGenres() {
        return genres;
    }

    public String getKeyFirebase() {
        return keyFirebase;
    }

    public int getLikes() {
        return likes;
    }

    public int getMyVote() {
        return myVote;
    }

    public String getOriginal_language() {
        return original_language;
    }

    public String getOriginal_title() {
        return original_title;
    }

    public String getOverview() {
        return overview;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public long getRelease_date() {
        return release_date;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getVideo() {
        return video;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setKeyFirebase(String keyFirebase) {
        this.keyFirebase = keyFirebase;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMyVote(int myVote) {
        this.myVote = myVote;
    }

    public void setOriginal_language(String original_language) {
        this.original_language = original_language;
    }

    public void setOriginal_title(String original_title) {
        this.original_title = original_title;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setPoster_path(String poster_path) {
        this.poster_path = poster_path;
    }

    public void setRelease_date(long release_date) {
        this.release_date = release_date;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Public no-argument constructor, needed by Firebase's getValue(MoviesModel.class) mapping; it
     * repeats the field defaults.
     */
    public MoviesModel() {
        this.genres = "";
        this.original_title = "";
        this.poster_path = "";
        this.release_date = 0;
        this.isSaved = false;
        this.keyFirebase = "";
        this.video = "";
        this.likes = 0;
        this.dislikes = 0;


        this.myVote = 0;
        this.overview = "";
        this.popularity = "";
        this.runtime = "";
        this.original_language = "";
    }

    /**
     * Copies fields from a detail model, using its id as the key. Only the first entry of the
     * detail model's video list is kept; an empty list leaves video as the empty string.
     */
    static public MoviesModel setMovieModel(MovieDescriptionModel model) {
        MoviesModel movieModel = new MoviesModel();
        movieModel.setKeyFirebase(model.getId());
        movieModel.setGenres(model.getGenres());
        movieModel.setOriginal_title(model.getOriginal_title());
        movieModel.setPoster_path(model.getPoster_path());
        movieModel.setSaved(model.isSaved());
        movieModel.setRelease_date(model.getRelease_date());
        movieModel.setMyVote(model.getMyVote());
        movieModel.setLikes(model.getLikes());
        movieModel.setDislikes(model.getDislikes());
        movieModel.setOriginal_language(model.getOriginal_language());
        movieModel.setOverview(model.getOverview());
        movieModel.setPopularity(model.getPopularity());
        movieModel.setRuntime(model.getRuntime());
        if (model.getVideo().size() > 0)
            movieModel.setVideo(model.getVideo().get(0));
        return movieModel;

    }
}

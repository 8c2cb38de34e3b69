package com.dallevio.apps.utilities.latestmovies.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Movie detail model mapped from Firebase (/movies/{id}) and kept in the saved list through Gson.
 * Its field names match the database keys, so renaming one breaks mapping.
 */
public class MovieDescriptionModel {
    /**
     * Database key, set by GetGamesById after mapping.
     */
    private String id = "";
    private String original_title = "";
    private String overview = "";
    private String genres = "";
    /**
     * Kept negative, as the database stores it for ordering.
     */
    private long release_date = 0;
    private String poster_path = "";
    private String homepage = "";
    private String director_name = "";
    private String original_language = "";
    /**
     * Text holding a whole amount; callers parse it, so it starts as "0".
     */
    private String budget = "0";
    /**
     * Text holding a whole amount; callers parse it, so it starts as "0".
     */
    private String revenue = "0";
    /**
     * Text, like runtime, budget and revenue, so mapping keeps the stored string as it is.
     */
    private String popularity = "";
    /**
     * Minutes, as text.
     */
    private String runtime = "";
    /**
     * Entries of the form "youtube id|description".
     */
    private List<String> video = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    /**
     * Entries of the form "name|role|profile path" that CastRVAdapter splits.
     */
    private List<String> cast = new ArrayList<>();
    /**
     * Entries of the form "name|logo path" that CompaniesRVAdapter splits.
     */
    private List<String> companies = new ArrayList<>();
    /**
     * likes, dislikes and myVote start at 0, which reads as no votes when the snapshot carries
     * none.
     */
    private int likes = 0;
    private int dislikes = 0;
    private int myVote = 0;
    /**
     * Gson stores this under the field name isSaved, while Firebase derives the key saved from
     * isSaved() and setSaved(); renaming the field or the accessors changes a different key.
     */
    private boolean isSaved = false;

    /**
     * Firebase mapping needs a no-argument constructor; every field starts empty or zero so values
     * missing from a snapshot are never null.
     */
    public MovieDescriptionModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors keep the underscore spelling because Firebase derives each key from the getter
     * and setter names.
     */
    public String getOriginal_title() {
        return original_title;
    }

    public void setOriginal_title(String original_title) {
        this.original_title = original_title;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public long getRelease_date() {
        return release_date;
    }

    public void setRelease_date(long release_date) {
        this.release_date = release_date;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public void setPoster_path(String poster_path) {
        this.poster_path = poster_path;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getDirector_name() {
        return director_name;
    }

    public void setDirector_name(String director_name) {
        this.director_name = director_name;
    }

    public String getOriginal_language() {
        return original_language;
    }

    public void setOriginal_language(String original_language) {
        this.original_language = original_language;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public List<String> getVideo() {
        return video;
    }

    /**
     * The list setters keep the list passed in without copying, so later changes to it show here,
     * and a null replaces the empty default.
     */
    public void setVideo(List<String> video) {
        this.video = video;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getCast() {
        return cast;
    }

    public void setCast(List<String> cast) {
        this.cast = cast;
    }

    public List<String> getCompanies() {
        return companies;
    }

    public void setCompanies(List<String> companies) {
        this.companies = companies;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public int getMyVote() {
        return myVote;
    }

    public void setMyVote(int myVote) {
        this.myVote = myVote;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }
}

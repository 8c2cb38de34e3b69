/*
 * Mutable serializable record of one filter entry: a display name, a movie count and the database
 * key it came from. Firebase's class mapping fills it through the implicit no-arg constructor and
 * setters. Unset fields read as an empty string or zero.
 */
package com.dallevio.apps.utilities.latestmovies.model;

import java.io.Serializable;

public class FilterModel implements Serializable{

    private String name="";
    private long nummovies=0;
    private String keyFirebase="";


    public String getKeyFirebase() {
        return keyFirebase;
    }

    public String getName() {
        return name;
    }

    public long getNummovies() {
        return nummovies;
    }

    public void setKeyFirebase(String keyFirebase) {
        this.keyFirebase = keyFirebase;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNummovies(long nummovies) {
        this.nummovies = nummovies;
    }
}

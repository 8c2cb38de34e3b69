/*
 * Plain holder pairing a string key with an int vote count, both starting empty or zero, read and
 * written through getKey/getV and setKey/setV.
 */
package com.dallevio.apps.utilities.latestmovies.model;

public class TotalVoteGameModel {
    String key="";
    int votes =0;

    public String getKey() {
        return key;
    }

    public int getV() {
        return votes;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setV(int votes) {
        this.votes = votes;
    }
}

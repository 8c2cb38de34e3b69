/*
 * Holds a user's vote on one movie: the movie key, a name and the vote code, where setVote treats
 * 1 as a like and 2 as a dislike.
 */
package com.dallevio.apps.utilities.latestmovies.model;

public class MyVoteGame {
    String key="";
    String name="";
    int myVote=0;

    public String getKeyGame() {
        return key;
    }

    public int getMyVote() {
        return myVote;
    }

    public String getName() {
        return name;
    }

    public void setKeyGame(String key) {
        this.key = key;
    }

    public void setMyVote(int myVote) {
        this.myVote = myVote;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MyVoteGame(String key,String name,int myVote){
        this.key=key;
        this.name=name;
        this.myVote=myVote;
    }
    /**
     * Defaults are empty strings and vote 0, which setVote counts as neither a like nor a dislike.
     */
    public MyVoteGame(){
        this.key="";
        this.name="";
        this.myVote=0;
    }
}

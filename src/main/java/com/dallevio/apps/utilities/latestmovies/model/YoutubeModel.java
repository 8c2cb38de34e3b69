/*
 * Serializable record of string and int properties, each starting as an empty string or zero so a
 * new instance returns no null, plus an int key kept apart from database mapping. Getters and
 * setters read and write the fields directly, with no checks.
 */
package com.dallevio.apps.utilities.latestmovies.model;

import com.google.firebase.database.Exclude;

import java.io.Serializable;

public class YoutubeModel implements Serializable {
    private String ch ="";
    private String ct = "";
    private String d= "";
    private String ft = "";
    private int p =0;
    private String t= "";
    private String th = "";
    private String v= "";
    @Exclude
    private int key =0;


    public String getCh() {
        return ch;
    }

    public String getCt() {
            return ct;
        }

        public String getD() {
            return d;
        }

        public String getFt() {
            return ft;
        }

        public int getKey() {
            return key;
        }

        public int getP() {
            return p;
        }

        public String getT() {
            return t;
        }

        public String getTh() {
            return th;
        }

        public String getV() {
            return v;
        }


    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setCt(String ct) {
            this.ct = ct;
        }

        public void setD(String d) {
            this.d = d;
        }

        public void setFt(String ft) {
            this.ft = ft;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setP(int p) {
            this.p = p;
        }

        public void setT(String t) {
            this.t = t;
        }

        public void setTh(String th) {
            this.th = th;
        }

        public void setV(String v) {
            this.v = v;
        }


}

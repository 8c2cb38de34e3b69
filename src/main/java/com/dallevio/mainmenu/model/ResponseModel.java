package com.dallevio.mainmenu.model;

/**
 * The feedback API's JSON answer, e.g. {"status":"ok","message":"sent"}.
 */
public class ResponseModel {
    /**
     * No constructor or setter writes these, so only a reflective JSON mapper fills them.
     */
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

package com.sydavex.keygen.digigoapi;

/**
 * The server's plain answer: response "success" or "failure" and a message.
 */
public class CommonPost {

    private String response;
    private String message;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}

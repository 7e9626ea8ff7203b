/*
 * Gson fills status, message and the instalment list from the emi_details reply; data stays null
 * when the JSON has no data key.
 */
package com.sydavex.keygen.digigoapi.emi;

import java.util.ArrayList;

/**
 * Answer of a customer's EMI list.
 */
public class EMIDetailsPost {

    private String response;
    private String message;
    private ArrayList<EMIDetailsResult> data;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<EMIDetailsResult> getData() {
        return data;
    }
}

/*
 * Gson fills the registration reply; the new customer's id comes inside the data list, so callers
 * read it from an element, and data stays null when the JSON has none.
 */
package com.sydavex.keygen.digigoapi.registration;

import java.util.ArrayList;

/**
 * Answer of customer registration and its update; data holds the customer's id.
 */
public class RegisterPost {

    private String response;
    private String message;
    private ArrayList<RegisterResult> data;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RegisterResult> getData() {
        return data;
    }

    public static class RegisterResult {

        private String customer_id;

        public String getCustomer_id() {
            return customer_id;
        }
    }
}

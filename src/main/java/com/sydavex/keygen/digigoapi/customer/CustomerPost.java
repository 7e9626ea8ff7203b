package com.sydavex.keygen.digigoapi.customer;

import java.util.ArrayList;

/**
 * Answer that carries customers: the customer list, the EMIs due, the enrolment code and the
 * retailer's own profile.
 */
public class CustomerPost {

    private String response;
    private String message;
    private ArrayList<CustomerResult> data;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<CustomerResult> getData() {
        return data;
    }
}

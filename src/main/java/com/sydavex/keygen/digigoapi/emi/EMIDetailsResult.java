/*
 * Gson fills each field from the emi_details JSON and nothing here sets or parses them, so amounts
 * and dates stay server strings and status is compared as text.
 */
package com.sydavex.keygen.digigoapi.emi;

/**
 * One instalment of a customer's EMI plan; status "1" is paid.
 */
public class EMIDetailsResult {

    private String id;
    private String emi_amount;
    private String emi_date;
    private String payment_date;
    private String payment_mode;
    private String status;

    public String getId() {
        return id;
    }

    public String getEmi_amount() {
        return emi_amount;
    }

    public String getEmi_date() {
        return emi_date;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getStatus() {
        return status;
    }
}

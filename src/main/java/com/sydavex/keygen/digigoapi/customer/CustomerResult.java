/*
 * Gson fills it from the server's JSON by field name, and it is Serializable so a whole customer
 * can travel as an Intent extra, as UpdateCustomerActivity does with getSerializableExtra. No
 * setters exist except for selected, so every other value is only ever what the server sent.
 */
package com.sydavex.keygen.digigoapi.customer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One customer of the retailer, every field a string as the server sends it; data holds the
 * customer's enrolled devices. selected is the bulk lock screen's selection, never sent.
 */
public class CustomerResult implements Serializable {

    private String id;
    private String fullname;
    private String email;
    private String mobile;
    private String imei_slot;
    private String imei_slot2;
    private String app_type;
    private String status;
    private String registration_no;
    private String created_date;
    private String signature_pic;
    private String product_price;
    private String emi_date;
    /**
     * Nested devices are Serializable too, so the customer serializes with its device list intact.
     */
    private ArrayList<DeviceResult> data;
    /**
     * transient keeps it out of Java serialization, and Gson skips transient fields by default, so
     * a customer passed through an Intent arrives with selected false.
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImei_slot() {
        return imei_slot;
    }

    public String getImei_slot2() {
        return imei_slot2;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getStatus() {
        return status;
    }

    public String getRegistration_no() {
        return registration_no;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getSignature_pic() {
        return signature_pic;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getEmi_date() {
        return emi_date;
    }

    public ArrayList<DeviceResult> getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A device enrolled for the customer; lock_status "0" is unlocked.
     */
    public static class DeviceResult implements Serializable {

        private String id;
        private String lock_status;

        public String getId() {
            return id;
        }

        public String getLock_status() {
            return lock_status;
        }
    }
}

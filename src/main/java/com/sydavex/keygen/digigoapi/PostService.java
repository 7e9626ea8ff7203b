/*
 * Declares the server's endpoints as Retrofit calls; each path is resolved against the base URL of
 * the client that builds the service. Form calls send their @Field values URL-encoded, most with
 * account_id and mpin as credentials and some also with device_token, auth_token or an
 * Authorization header passed per call. Replies are parsed by Gson into CommonPost where only
 * status and message matter, CustomerPost for customer data, RegisterPost for registration and
 * EMIDetailsPost for instalments. update_retailer_signature and update_customer_signature are each
 * declared twice, once as a multipart file upload and once as a form post.
 */
package com.sydavex.keygen.digigoapi;

import com.sydavex.keygen.digigoapi.customer.CustomerPost;
import com.sydavex.keygen.digigoapi.emi.EMIDetailsPost;
import com.sydavex.keygen.digigoapi.registration.RegisterPost;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's calls, all POSTs answered with JSON. RetrofitClient serves the form calls,
 * RetrofitClient2 the file uploads.
 */
public interface PostService {

    /**
     * Creates a customer from contact details and up to two IMEI slots; the RegisterPost reply
     * carries the new customer's id inside its data list.
     */
    @FormUrlEncoded
    @POST("customerRegistrationByKegen")
    Call<RegisterPost> customerRegistrationByKegen(@Field("device_token") String device_token, @Field("account_id") String account_id,
                                                   @Field("auth_token") String auth_token, @Field("mpin") String mpin,
                                                   @Field("fullname") String fullname, @Field("email") String email,
                                                   @Field("mobile") String mobile, @Field("imei_slot") String imei_slot,
                                                   @Field("imei_slot2") String imei_slot2, @Field("app_type") String app_type,
                                                   @Header("Authorization") String authorization);

    /**
     * Same fields as customerRegistrationByKegen plus customer_id, which selects the existing
     * customer to overwrite.
     */
    @FormUrlEncoded
    @POST("customerRegistrationByKegenUpdate")
    Call<RegisterPost> customerRegistrationByKegenUpdate(@Field("device_token") String device_token, @Field("account_id") String account_id,
                                                         @Field("auth_token") String auth_token, @Field("mpin") String mpin,
                                                         @Field("customer_id") String customer_id, @Field("fullname") String fullname,
                                                         @Field("email") String email, @Field("mobile") String mobile,
                                                         @Field("imei_slot") String imei_slot, @Field("imei_slot2") String imei_slot2,
                                                         @Field("app_type") String app_type, @Header("Authorization") String authorization);

    /**
     * Returns every customer of the account as CustomerResult entries, each carrying its own
     * device list.
     */
    @FormUrlEncoded
    @POST("customer_list")
    Call<CustomerPost> customer_list(@Field("account_id") String account_id, @Field("mpin") String mpin);

    /**
     * Used by UpdateCustomerActivity; every amount, count and the date go as strings, so parsing
     * and range checks happen on the server.
     */
    @FormUrlEncoded
    @POST("update_customer_emi")
    Call<CommonPost> update_customer_emi(@Field("account_id") String account_id, @Field("mpin") String mpin,
                                         @Field("customer_id") String customer_id, @Field("product_price") String product_price,
                                         @Field("no_of_emi") String no_of_emi, @Field("emi_amount") String emi_amount,
                                         @Field("emi_date") String emi_date);

    @FormUrlEncoded
    @POST("emi_details")
    Call<EMIDetailsPost> emi_details(@Field("account_id") String account_id, @Field("mpin") String mpin,
                                     @Field("customer_id") String customer_id);

    /**
     * Records a payment for one instalment chosen by emi_id, with the customer and the payment
     * mode sent alongside.
     */
    @FormUrlEncoded
    @POST("update_emi_status")
    Call<CommonPost> update_emi_status(@Field("emi_id") String emi_id, @Field("device_token") String device_token,
                                       @Field("account_id") String account_id, @Field("customer_id") String customer_id,
                                       @Field("mpin") String mpin, @Field("payment_mode") String payment_mode,
                                       @Header("Authorization") String authorization);

    /**
     * Shares CustomerPost with customer_list, so callers read due EMIs through the same customer
     * fields.
     */
    @FormUrlEncoded
    @POST("emi_due_list")
    Call<CustomerPost> emi_due_list(@Field("account_id") String account_id, @Field("mpin") String mpin);

    /**
     * Targets one device by device_id and sends the amount that is due with the alert.
     */
    @FormUrlEncoded
    @POST("send_emialert")
    Call<CommonPost> send_emialert(@Field("device_token") String device_token, @Field("account_id") String account_id,
                                   @Field("mpin") String mpin, @Field("device_id") String device_id,
                                   @Field("emi_amount") String emi_amount, @Header("Authorization") String authorization);

    /**
     * Multipart form: the MultipartBody.Part brings its own part name and file name, while flag is
     * a separate part named "flag".
     */
    @Multipart
    @POST("update_retailer_signature")
    Call<CommonPost> update_retailer_signature(@Part MultipartBody.Part signature_pic, @Part("flag") RequestBody flag,
                                               @Header("Authorization") String authorization);

    @Multipart
    @POST("update_customer_signature")
    Call<CommonPost> update_customer_signature(@Part MultipartBody.Part signature_pic, @Part("flag") RequestBody flag,
                                               @Header("Authorization") String authorization);

    /**
     * Same path and Java name as the multipart method above; Java picks the overload from the
     * argument types, and this one sends the picture as a string field with the credentials.
     */
    @FormUrlEncoded
    @POST("update_retailer_signature")
    Call<CommonPost> update_retailer_signature(@Field("signature_pic") String signature_pic, @Field("device_token") String device_token,
                                               @Field("account_id") String account_id, @Field("mpin") String mpin,
                                               @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("update_customer_signature")
    Call<CommonPost> update_customer_signature(@Field("signature_pic") String signature_pic, @Field("device_token") String device_token,
                                               @Field("account_id") String account_id, @Field("customer_id") String customer_id,
                                               @Field("mpin") String mpin, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("retailer_profile")
    Call<CustomerPost> retailer_profile(@Field("account_id") String account_id, @Field("mpin") String mpin);

    /**
     * Asks for an enrolment code for one customer's IMEI slots and app type; the answer comes back
     * in CustomerPost.
     */
    @FormUrlEncoded
    @POST("generate_code")
    Call<CustomerPost> generate_code(@Field("account_id") String account_id, @Field("mpin") String mpin,
                                     @Field("customer_id") String customer_id, @Field("imei_slot") String imei_slot,
                                     @Field("imei_slot2") String imei_slot2, @Field("app_type") String app_type);

    /**
     * All device ids travel in one string field together with a single lock_status, so one call
     * applies the same state to every listed device.
     */
    @FormUrlEncoded
    @POST("lock_unlock_devices")
    Call<CommonPost> lock_unlock_devices(@Field("account_id") String account_id, @Field("mpin") String mpin,
                                         @Field("device_ids") String device_ids, @Field("lock_status") String lock_status);
}

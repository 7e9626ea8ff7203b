package com.sydavex.keygen.digigoapi;

import com.sydavex.keygen.BuildConfig;

/**
 * The server's file uploads at BuildConfig.Base_URL_2, or at the Java system property Base_URL_2
 * when it is set.
 */
public class RetrofitClient2 {

    public static PostService getPostService() {
        return RetrofitClient.create(System.getProperty("Base_URL_2", BuildConfig.Base_URL_2));
    }
}

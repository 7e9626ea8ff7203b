package com.sydavex.keygen.digigoapi;

import android.os.Handler;
import android.os.Looper;

import com.sydavex.keygen.BuildConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's form calls at BuildConfig.Base_URL, or at the Java system property Base_URL when it
 * is set. Callbacks run on the main thread.
 */
public class RetrofitClient {

    private static final OkHttpClient client = new OkHttpClient();

    public static PostService getPostService() {
        return create(System.getProperty("Base_URL", BuildConfig.Base_URL));
    }

    static PostService create(String baseUrl) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(PostService.class);
    }
}

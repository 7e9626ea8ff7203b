/*
 * Fetches the retailer's record with retailer_profile each time the screen resumes, fills in name,
 * mobile and email from the first returned record, and stores its signature_pic in SharedPrefs.
 * The RetailerSignature button reads that stored value when clicked to pick the Flag extra for
 * SignatureCustomerActivity. Because loading happens in onResume, coming back from the signature
 * screen fetches the profile again and refreshes the pref.
 */
package com.sydavex.keygen.digigoactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.customer.CustomerPost;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The retailer's profile from the server. Its signature file name is kept in the pref
 * RETAILER_SIGNATURE_PIC, and RetailerSignature opens the retailer signature: to view (Flag 2) when
 * one is stored, else to add (Flag 1).
 */
public class ProfileActivity extends AppCompatActivity {

    private TextView profile_name, profile_mobile, profile_email;
    /**
     * Made visible by loadProfile and hidden in both callbacks.
     */
    private LinearLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        new CommonUtil().FLAG_SECURE(getWindow());
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        profile_name = findViewById(R.id.profile_name);
        profile_mobile = findViewById(R.id.profile_mobile);
        profile_email = findViewById(R.id.profile_email);
        progressLayout = findViewById(R.id.progressLayout);
        ((TextView) findViewById(R.id.Message)).setText(getString(R.string.PleaseWaitLoadingRetailerProfile));
        findViewById(R.id.RetailerSignature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than in onCreate, so it reflects the value saved by
                // the latest successful load.
                int Flag = SharedPrefs.getStringValue("RETAILER_SIGNATURE_PIC", getApplicationContext()).isEmpty() ? 1 : 2;
                startActivity(new Intent(ProfileActivity.this, SignatureCustomerActivity.class).putExtra("Flag", Flag));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the offline toast repeats each time the screen returns while
        // there is no connection.
        if (CommonUtil.isOnline(this)) {
            loadProfile();
        } else {
            Toast.makeText(this, getString(R.string.NoInternetConnection), Toast.LENGTH_LONG).show();
        }
    }

    private void loadProfile() {
        progressLayout.setVisibility(View.VISIBLE);
        String MPIN = SharedPrefs.getStringValue("MPIN", getApplicationContext());
        String AccountID = SharedPrefs.getStringValue("AccountID", getApplicationContext());
        RetrofitClient.getPostService().retailer_profile(AccountID, MPIN).enqueue(new Callback<CustomerPost>() {
            @Override
            public void onResponse(Call<CustomerPost> call, Response<CustomerPost> response) {
                progressLayout.setVisibility(View.GONE);
                CustomerPost customerPost = response.body();
                if (response.isSuccessful() && customerPost != null && "success".equalsIgnoreCase(customerPost.getResponse())) {
                    // The first record of the data list is taken as the retailer.
                    CustomerResult retailer = customerPost.getData().get(0);
                    profile_name.setText(retailer.getFullname());
                    profile_mobile.setText(retailer.getMobile());
                    profile_email.setText(retailer.getEmail());
                    // Overwritten on every successful load; if the server returns an empty
                    // signature_pic, the next click opens with Flag 1.
                    SharedPrefs.setStringValue(getApplicationContext(), "RETAILER_SIGNATURE_PIC", retailer.getSignature_pic());
                } else {
                    // A fixed text is shown here; the server's own message is not used.
                    Toast.makeText(ProfileActivity.this, getString(R.string.RetailerProfileNotLoaded), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerPost> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(ProfileActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
            }
        });
    }
}

/*
 * Reads a CustomerResult from the intent, fills the header fields from it, then fetches that
 * customer's EMI schedule and passes it to EmiDetailsAdapter along with the customer id. The
 * request carries the AccountID and MPIN read from SharedPrefs, the same pair every other screen
 * here sends. The signature button forwards the customer's id, IMEI slot, stored signature path
 * and product price to SignatureCustomerActivity. The EMI list loads once, from onCreate, and is
 * not refreshed when the screen comes back to the front.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoadapter.EmiDetailsAdapter;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;
import com.sydavex.keygen.digigoapi.emi.EMIDetailsPost;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One customer (extra "CustomerDetails") with the EMIs from the server, where an unpaid one can be
 * marked paid, and the customer's stored signature.
 */
public class CustomerDetailsActivity extends AppCompatActivity {

    /**
     * Set from the "CustomerDetails" extra in onCreate and read straight away for the header
     * fields, so the caller has to put it in the intent.
     */
    private CustomerResult customerDetails;
    private RecyclerView EMIRV;
    private LinearLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        new CommonUtil().FLAG_SECURE(getWindow());
        customerDetails = (CustomerResult) getIntent().getSerializableExtra("CustomerDetails");
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.FullName)).setText(customerDetails.getFullname());
        ((TextView) findViewById(R.id.Mobile)).setText(customerDetails.getMobile());
        ((TextView) findViewById(R.id.Email)).setText(customerDetails.getEmail());
        ((TextView) findViewById(R.id.IMEI)).setText(customerDetails.getImei_slot());
        ((TextView) findViewById(R.id.Code)).setText(customerDetails.getRegistration_no());
        ((TextView) findViewById(R.id.Message)).setText(getString(R.string.PleaseWaitLoadingCustomerEMIDetails));
        // Overlays the list while the EMI request is in flight; both callbacks hide it again.
        progressLayout = findViewById(R.id.progressLayout);
        EMIRV = findViewById(R.id.EMIRV);
        EMIRV.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.ViewCustomerSignature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends SignatureFlag 2, the same number ProfileActivity passes under "Flag" when
                // a signature is already stored, plus the customer's signature_pic value as the
                // path.
                startActivity(new Intent(CustomerDetailsActivity.this, SignatureCustomerActivity.class)
                        .putExtra("CustomerID", customerDetails.getId())
                        .putExtra("IMEI", customerDetails.getImei_slot())
                        .putExtra("SignatureFlag", 2)
                        .putExtra("SignaturePath", customerDetails.getSignature_pic())
                        .putExtra("product_price", customerDetails.getProduct_price()));
            }
        });
        // When offline, only a toast is shown: the overlay never appears and the list stays empty
        // until the activity is created again.
        if (CommonUtil.isOnline(this)) {
            loadEmiDetails();
        } else {
            Toast.makeText(this, getString(R.string.NoInternetConnection), Toast.LENGTH_LONG).show();
        }
    }

    private void loadEmiDetails() {
        progressLayout.setVisibility(View.VISIBLE);
        String MPIN = SharedPrefs.getStringValue("MPIN", getApplicationContext());
        String AccountID = SharedPrefs.getStringValue("AccountID", getApplicationContext());
        // Retrofit's enqueue delivers these callbacks on the Android main thread, so they can
        // touch views directly.
        RetrofitClient.getPostService().emi_details(AccountID, MPIN, customerDetails.getId()).enqueue(new Callback<EMIDetailsPost>() {
            @Override
            public void onResponse(Call<EMIDetailsPost> call, Response<EMIDetailsPost> response) {
                progressLayout.setVisibility(View.GONE);
                EMIDetailsPost emiDetailsPost = response.body();
                // All three checks must pass: an HTTP 2xx status, a parsed body, and a response
                // field equal to "success" ignoring case, so "SUCCESS" also counts.
                if (response.isSuccessful() && emiDetailsPost != null && "success".equalsIgnoreCase(emiDetailsPost.getResponse())) {
                    // A new adapter is built for each successful load and gets the customer id, so
                    // its rows can act for this customer.
                    EMIRV.setAdapter(new EmiDetailsAdapter(CustomerDetailsActivity.this, emiDetailsPost.getData(), customerDetails.getId()));
                } else {
                    // Prefers the server's message and falls back to the HTTP status message when
                    // there is no body, for example on a non-2xx reply.
                    Toast.makeText(CustomerDetailsActivity.this, emiDetailsPost != null ? emiDetailsPost.getMessage() : response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<EMIDetailsPost> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(CustomerDetailsActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
            }
        });
    }
}

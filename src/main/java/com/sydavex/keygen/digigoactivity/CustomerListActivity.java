/*
 * Lists the retailer's customers through one CustomerAdapter that is created empty in onCreate and
 * refilled by setData whenever loadCustomerList succeeds. Loading runs once on creation and again
 * from onActivityResult. Each load checks connectivity first, shows the progress overlay, and
 * sends the AccountID and MPIN stored in SharedPrefs.
 */
package com.sydavex.keygen.digigoactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoadapter.CustomerAdapter;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.customer.CustomerPost;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The retailer's customers. The list loads again when an edit screen started from a row's menu
 * (request 10, 11 or 12) returns RESULT_OK.
 */
public class CustomerListActivity extends AppCompatActivity {

    /**
     * Kept as a field so that reloads update the same adapter through setData instead of attaching
     * a new one.
     */
    private CustomerAdapter customerAdapter;
    private LinearLayout progressLayout;
    /**
     * Its visibility changes only after a successful load, so a failed load leaves it as it was.
     */
    private TextView NoCustomerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        new CommonUtil().FLAG_SECURE(getWindow());
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressLayout = findViewById(R.id.progressLayout);
        NoCustomerList = findViewById(R.id.NoCustomerList);
        TextView Message = findViewById(R.id.Message);
        Message.setText(getString(R.string.PleaseWaitLoadingCustomerList));
        RecyclerView CustomerRV = findViewById(R.id.CustomerRV);
        CustomerRV.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the RecyclerView already has an adapter before the first response
        // arrives.
        customerAdapter = new CustomerAdapter(this, new ArrayList<>());
        CustomerRV.setAdapter(customerAdapter);
        loadCustomerList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the list alone; for
        // example, request 11 with RESULT_CANCELED does not reload.
        if ((requestCode == 10 || requestCode == 11 || requestCode == 12) && resultCode == RESULT_OK) {
            loadCustomerList();
        }
    }

    private void loadCustomerList() {
        // The connectivity check lives here rather than in onCreate, so reloads triggered by
        // onActivityResult are checked too.
        if (!CommonUtil.isOnline(this)) {
            Toast.makeText(this, getString(R.string.NoInternetConnection), Toast.LENGTH_LONG).show();
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        String MPIN = SharedPrefs.getStringValue("MPIN", getApplicationContext());
        String AccountID = SharedPrefs.getStringValue("AccountID", getApplicationContext());
        RetrofitClient.getPostService().customer_list(AccountID, MPIN).enqueue(new Callback<CustomerPost>() {
            @Override
            public void onResponse(Call<CustomerPost> call, Response<CustomerPost> response) {
                progressLayout.setVisibility(View.GONE);
                CustomerPost customerPost = response.body();
                // Counts as success only with a 2xx status, a non-null body and a response of
                // "success", compared ignoring case.
                if (response.isSuccessful() && customerPost != null && "success".equalsIgnoreCase(customerPost.getResponse())) {
                    customerAdapter.setData(customerPost.getData());
                    // With 0 customers the placeholder shows; with 3 it is hidden.
                    NoCustomerList.setVisibility(customerPost.getData().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // Shows the server's message when there is a body, otherwise the HTTP status
                    // message.
                    Toast.makeText(CustomerListActivity.this, customerPost != null ? customerPost.getMessage() : response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerPost> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(CustomerListActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
            }
        });
    }
}

/*
 * Collects an EMI plan of price, number of instalments, monthly amount and due date for one
 * customer, and posts it to update_customer_emi with the retailer's AccountID and MPIN from
 * SharedPrefs. onCreate reads the intent once to fix the customer id and the mode, and wires
 * Submit. Submit checks connectivity and then each field in order, and calls updateEmi only when
 * all four are non-empty. updateEmi hides Submit behind a progress panel until the reply arrives.
 * A reply of "success" ends the screen by one of the two routes the class comment names, and any
 * other reply leaves the form open for another try.
 */
package com.sydavex.keygen.digigoactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoapi.CommonPost;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets a customer's EMI plan. Started after a new customer is added (CustomerID), it goes on to the
 * customer's signature; started from the customer list (CustomerDetails), it returns RESULT_OK with
 * Flag true.
 */
public class UpdateCustomerActivity extends AppCompatActivity {

    /**
     * All four inputs are sent as trimmed text; nothing here checks that they are numbers or a
     * valid date, so the server's message is what reports bad values.
     */
    private TextInputEditText ProductPrice, NoOfEmi, MonthlyEMIAmount, EMIDueDate;
    private AppCompatButton Submit;
    private LinearLayout progressLayout;
    private TextView Message;
    /**
     * The "" defaults are replaced in onCreate by getStringExtra, which gives null for an absent
     * extra; IMEI, IMEI2 and app_type are only passed on to the signature screen.
     */
    private String CustomerID = "", IMEI = "", IMEI2 = "", app_type = "";
    /**
     * True only when the intent carries CustomerDetails; the success handler reads it to choose
     * between returning a result and opening the signature screen.
     */
    private boolean EDIT = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_customer);
        new CommonUtil().FLAG_SECURE(getWindow());

        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ProductPrice = findViewById(R.id.ProductPrice);
        NoOfEmi = findViewById(R.id.NoOfEmi);
        MonthlyEMIAmount = findViewById(R.id.MonthlyEMIAmount);
        EMIDueDate = findViewById(R.id.EMIDueDate);
        Submit = findViewById(R.id.Submit);
        progressLayout = findViewById(R.id.progressLayout);
        Message = findViewById(R.id.Message);

        IMEI = getIntent().getStringExtra("IMEI");
        IMEI2 = getIntent().getStringExtra("IMEI2");
        app_type = getIntent().getStringExtra("app_type");
        // The mode depends on whether the extra is present, not on its value; the serialized
        // customer supplies both the id and the starting price.
        if (getIntent().hasExtra("CustomerDetails")) {
            EDIT = true;
            CustomerResult customerDetails = (CustomerResult) getIntent().getSerializableExtra("CustomerDetails");
            CustomerID = customerDetails.getId();
            // Only the price is prefilled, so in edit mode the count, amount and date start empty
            // and must be typed again before Submit passes validation.
            ProductPrice.setText(customerDetails.getProduct_price());
        } else {
            CustomerID = getIntent().getStringExtra("CustomerID");
        }

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String product_price = ProductPrice.getText().toString().trim();
                String no_of_emi = NoOfEmi.getText().toString().trim();
                String emi_amount = MonthlyEMIAmount.getText().toString().trim();
                String emi_date = EMIDueDate.getText().toString().trim();
                // Connectivity is tested first, so an offline user sees that message even with
                // empty fields; after that only the first empty field is reported, e.g. price
                // "15000" with the count blank shows EnterNumberOfEMI and sends nothing.
                if (!CommonUtil.isOnline(UpdateCustomerActivity.this)) {
                    Toast.makeText(UpdateCustomerActivity.this, getString(R.string.NoInternetConnection), Toast.LENGTH_LONG).show();
                } else if (product_price.isEmpty()) {
                    Toast.makeText(UpdateCustomerActivity.this, getString(R.string.EnterProductPrice), Toast.LENGTH_SHORT).show();
                } else if (no_of_emi.isEmpty()) {
                    Toast.makeText(UpdateCustomerActivity.this, getString(R.string.EnterNumberOfEMI), Toast.LENGTH_SHORT).show();
                } else if (emi_amount.isEmpty()) {
                    Toast.makeText(UpdateCustomerActivity.this, getString(R.string.EnterEMIAmount), Toast.LENGTH_SHORT).show();
                } else if (emi_date.isEmpty()) {
                    Toast.makeText(UpdateCustomerActivity.this, getString(R.string.EMIDateCheck), Toast.LENGTH_SHORT).show();
                } else {
                    updateEmi(product_price, no_of_emi, emi_amount, emi_date);
                }
            }
        });
    }

    /**
     * The four values arrive already trimmed and non-empty; hiding Submit for the length of the
     * call stops a second tap from sending a duplicate request.
     */
    private void updateEmi(String product_price, String no_of_emi, String emi_amount, String emi_date) {
        Message.setText(getString(R.string.PleaseWaitUpdatingCustomerEmiDetails));
        progressLayout.setVisibility(View.VISIBLE);
        Submit.setVisibility(View.GONE);
        // SharedPrefs returns "" for an unset key, so a missing login sends empty credentials and
        // the server's reply decides the outcome.
        String MPIN = SharedPrefs.getStringValue("MPIN", getApplicationContext());
        String AccountID = SharedPrefs.getStringValue("AccountID", getApplicationContext());
        Log.e("RESPONSE", "update_customer_emi" + CustomerID);
        // RetrofitClient posts callbacks to the main looper, which is why both handlers can touch
        // views directly.
        RetrofitClient.getPostService().update_customer_emi(AccountID, MPIN, CustomerID, product_price, no_of_emi, emi_amount, emi_date).enqueue(new Callback<CommonPost>() {
            @Override
            public void onResponse(Call<CommonPost> call, Response<CommonPost> response) {
                progressLayout.setVisibility(View.GONE);
                Submit.setVisibility(View.VISIBLE);
                CommonPost commonPost = response.body();
                // A non-2xx status or an empty body shows only the generic error, because no
                // server message is available; Submit is already visible again, so the user can
                // retry.
                if (!response.isSuccessful() || commonPost == null) {
                    Toast.makeText(UpdateCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
                    return;
                }
                // The server's message is shown whatever the outcome, and only a response equal to
                // "success" in any letter case moves on; "failure" keeps the filled form for
                // correction.
                Toast.makeText(UpdateCustomerActivity.this, commonPost.getMessage(), Toast.LENGTH_LONG).show();
                if ("success".equalsIgnoreCase(commonPost.getResponse())) {
                    if (EDIT) {
                        Intent intent = new Intent();
                        intent.putExtra("Flag", true);
                        setResult(RESULT_OK, intent);
                    } else {
                        // product_price goes forward as well as the ids, so the signature screen
                        // gets the price just saved without another request.
                        startActivity(new Intent(UpdateCustomerActivity.this, SignatureCustomerActivity.class)
                                .putExtra("CustomerID", CustomerID)
                                .putExtra("IMEI", IMEI)
                                .putExtra("IMEI2", IMEI2)
                                .putExtra("app_type", app_type)
                                .putExtra("SignatureFlag", 1)
                                .putExtra("product_price", product_price));
                    }
                    // Both success routes end here, so Back from the next screen or from the
                    // caller never lands on this already submitted form.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CommonPost> call, Throwable t) {
                // A transport failure (no reply at all) restores Submit in the same way as a bad
                // reply.
                progressLayout.setVisibility(View.GONE);
                Submit.setVisibility(View.VISIBLE);
                Toast.makeText(UpdateCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
            }
        });
    }
}

/*
 * Posts CustomerID, IMEI, IMEI2 and app_type from the intent, together with the stored AccountID
 * and MPIN, to generate_code. On success the registration_no of the first returned record becomes
 * the code. It is written to tv_qrCode and encoded by ZXing's BarcodeEncoder into a QR bitmap for
 * iv_QrCode. The request runs once, from onCreate, and only when the device is online.
 */
package com.sydavex.keygen.digigoactivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.customer.CustomerPost;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the customer's enrolment code and shows it as text and as a QR image for the
 * customer's phone to scan.
 */
public class GenerateCodeActivity extends AppCompatActivity {

    private TextView tv_qrCode;
    private ImageView iv_QrCode;
    /**
     * Shown with the GeneratingQRCode text while the request runs and hidden in both callbacks.
     */
    private LinearLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_code);
        new CommonUtil().FLAG_SECURE(getWindow());
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_qrCode = findViewById(R.id.tv_qrCode);
        iv_QrCode = findViewById(R.id.iv_QrCode);
        progressLayout = findViewById(R.id.progressLayout);
        TextView Message = findViewById(R.id.Message);
        Message.setText(getString(R.string.GeneratingQRCode));
        if (CommonUtil.isOnline(this)) {
            generateCode();
        } else {
            Toast.makeText(this, getString(R.string.NoInternetConnection), Toast.LENGTH_LONG).show();
        }
    }

    private void generateCode() {
        progressLayout.setVisibility(View.VISIBLE);
        String MPIN = SharedPrefs.getStringValue("MPIN", getApplicationContext());
        String AccountID = SharedPrefs.getStringValue("AccountID", getApplicationContext());
        // The extras are passed as they are; getStringExtra yields null for any extra the caller
        // did not put in the intent.
        RetrofitClient.getPostService().generate_code(AccountID, MPIN, getIntent().getStringExtra("CustomerID"),
                getIntent().getStringExtra("IMEI"), getIntent().getStringExtra("IMEI2"), getIntent().getStringExtra("app_type")).enqueue(new Callback<CustomerPost>() {
            @Override
            public void onResponse(Call<CustomerPost> call, Response<CustomerPost> response) {
                progressLayout.setVisibility(View.GONE);
                CustomerPost customerPost = response.body();
                // The try also covers reading the first record and encoding it. An empty data list
                // (get(0) throws IndexOutOfBoundsException) or an encoding error therefore ends in
                // the catch and shows the generic error.
                try {
                    if (response.isSuccessful() && customerPost != null && "success".equalsIgnoreCase(customerPost.getResponse())) {
                        String code = customerPost.getData().get(0).getRegistration_no();
                        tv_qrCode.setText(code);
                        // The two 400s are the bitmap's width and height in pixels.
                        iv_QrCode.setImageBitmap(new BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, 400, 400));
                    } else if (customerPost != null) {
                        Toast.makeText(GenerateCodeActivity.this, customerPost.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(GenerateCodeActivity.this, response.message(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Logs the exception text under the RESPONSE tag before showing the user the
                    // generic message.
                    Log.e("RESPONSE", "Exception - " + e.getMessage());
                    Toast.makeText(GenerateCodeActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerPost> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(GenerateCodeActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
            }
        });
    }
}

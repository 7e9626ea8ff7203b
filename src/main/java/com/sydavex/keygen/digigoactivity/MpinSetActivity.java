/*
 * Checks the two fields and, when they agree, overwrites the MPIN pref through SharedPrefs.
 * Nothing is sent to the server here. The new value is used because the other screens read the
 * MPIN pref afresh for each request they make.
 */
package com.sydavex.keygen.digigoactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;

/**
 * Changes the MPIN that every call sends: the new MPIN is asked twice and kept in the pref "MPIN".
 */
public class MpinSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpin_set);
        new CommonUtil().FLAG_SECURE(getWindow());
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextInputEditText Pin = findViewById(R.id.Pin);
        TextInputEditText Password = findViewById(R.id.Password);
        findViewById(R.id.Submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before they are compared, so " 1234 " and "1234" match
                // and "1234" is what gets saved.
                String MPIN = Pin.getText().toString().trim();
                // An empty first field is rejected before the comparison, so two blank fields
                // never save an empty MPIN.
                if (MPIN.isEmpty()) {
                    Toast.makeText(MpinSetActivity.this, getString(R.string.EnterMPIN), Toast.LENGTH_SHORT).show();
                } else if (!MPIN.equals(Password.getText().toString().trim())) {
                    Toast.makeText(MpinSetActivity.this, getString(R.string.MPINMismatch), Toast.LENGTH_SHORT).show();
                } else {
                    SharedPrefs.setStringValue(getApplicationContext(), "MPIN", MPIN);
                    Toast.makeText(MpinSetActivity.this, getString(R.string.SaveSuccessfully), Toast.LENGTH_SHORT).show();
                    // Finishes only after a save; when a check fails the screen stays open with
                    // the typed values kept.
                    finish();
                }
            }
        });
    }
}

/*
 * A static screen built only from its layout, with nothing loaded or saved. Because no result is
 * ever set, a caller that started it for a result receives RESULT_CANCELED when it closes.
 */
package com.sydavex.keygen.digigoactivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sydavex.keygen.R;

/**
 * Opens on its title; the back image closes it.
 */
public class AdvertisementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        findViewById(R.id.backImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

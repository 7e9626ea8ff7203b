/*
 * Wraps ZXing's DecoratedBarcodeView. decodeSingle registers a callback for one result, and the
 * camera preview runs between onResume and onPause. The decoded text is handed back to the caller
 * with RESULT_OK.
 */
package com.sydavex.keygen.digigoactivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sydavex.keygen.R;

/**
 * Scans one barcode with the camera and returns its text under "IMEI". Back cancels.
 */
public class ScanEmiActivity extends AppCompatActivity {

    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_emi);
        barcodeView = findViewById(R.id.scanner_view);
        barcodeView.setStatusText(getString(R.string.ScanIMEIBarcode));
        // decodeSingle stops decoding after the first result, so setResult and finish run only
        // once.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Intent intent = new Intent();
                intent.putExtra("IMEI", result.getText());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the camera preview each time the screen comes to the front, including the first
        // time after onCreate.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera preview whenever the screen leaves the foreground.
        barcodeView.pause();
    }
}

/*
 * Hosts a SignaturePad. Reset clears it; Save rejects an empty pad, writes the drawn bitmap as a
 * PNG into getFilesDir() and hands the absolute path back to the caller with RESULT_OK. Any write
 * error keeps the screen open and sets no result.
 */
package com.sydavex.keygen.digigoactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.sydavex.keygen.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A pad to sign on. Save writes the signature as a PNG named after the "IMEI" extra in the app's
 * files and returns its path under "SignatureImagePath".
 */
public class TakeSignatureActivity extends AppCompatActivity {

    private SignaturePad signaturePad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_signature);
        signaturePad = findViewById(R.id.SignatureLay);
        AppCompatButton Reset = findViewById(R.id.Reset);
        AppCompatButton Save = findViewById(R.id.Save);

        Reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad shows the SignHere prompt and writes nothing.
                if (signaturePad.isEmpty()) {
                    Toast.makeText(TakeSignatureActivity.this, getString(R.string.SignHere), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The name comes from the IMEI extra; IMEI "123" gives files/123.png. A missing
                // extra becomes "null.png" by string concatenation, and saving again for the same
                // IMEI overwrites the same file.
                File file = new File(getFilesDir(), getIntent().getStringExtra("IMEI") + ".png");
                // try-with-resources closes the stream before the result is set, so the file is
                // complete when the caller reads the path.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The quality of 100 has no effect on PNG, which is lossless.
                    signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    Toast.makeText(TakeSignatureActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
                    // Returning here skips setResult, so the screen stays open and the user can
                    // try again.
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("SignatureImagePath", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}

/*
 * Shows, captures and submits a signature for either a retailer or a customer. onCreate picks the
 * mode from intent extras: a "Flag" extra selects retailer mode, otherwise a "CustomerID" extra
 * selects customer mode. Add Signature opens TakeSignatureActivity for a result, and
 * onActivityResult keeps the returned image path and previews it. Submit checks the network and
 * the file, upload_signature asks for confirmation, and upload_signature_ posts the file as
 * multipart through RetrofitClient2. Only a "success" reply lets update_customer_signature record
 * the file name through RetrofitClient, which then returns a result, opens GenerateCodeActivity or
 * just finishes.
 */
package com.sydavex.keygen.digigoactivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sydavex.keygen.BuildConfig;
import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoapi.CommonPost;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.RetrofitClient2;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignatureCustomerActivity extends AppCompatActivity {

    private TextView SignatureTitle, Message, customerSignatureTitle;
    private ImageView backImage, Signature;
    private ActionBar actionBar;
    private AppCompatButton AddSignature, Submit;
    private LinearLayout progressLayout;
    /**
     * Values read from prefs and intent extras. sig_image_path stays null until a capture returns,
     * and Submit treats null as "nothing signed yet". Only whether product_price is empty matters:
     * after a successful customer update, a non-empty price opens GenerateCodeActivity.
     */
    private String CustomerID = "", IMEI = "",MPIN = "",AccountID = "", sig_image_path = null, product_price = "", IMEI2 = "", app_type = "";
    /**
     * Request code checked in onActivityResult; results for any other request code are ignored.
     */
    private static final int SIGNATURE_RESULT = 13;
    /**
     * Flag holds the retailer mode from the intent: 0 or 1 allow adding, any other value only
     * views. SignatureFlag holds the customer mode: 1 adds, 2 views or adds depending on
     * BeforeInactive, and other values leave the layout's default visibility.
     */
    private int Flag = 0, SignatureFlag = 0;
    /**
     * Fixed once in onCreate; it chooses the titles, both endpoints and what happens after a
     * successful update.
     */
    private boolean IsRetailer = false;
    private CommonUtil commonUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_customer);
        commonUtil = new CommonUtil();
        commonUtil.FLAG_SECURE(getWindow());
        // Read once here and sent with the record update later. In retailer mode AccountID is also
        // passed to the capture screen as its "IMEI" extra.
        MPIN = SharedPrefs.getStringValue("MPIN", getApplicationContext());
        AccountID = SharedPrefs.getStringValue("AccountID", getApplicationContext());
        SignatureTitle = findViewById(R.id.SignatureTitle);
        backImage = findViewById(R.id.backImage);
        AddSignature = findViewById(R.id.AddSignature);
        customerSignatureTitle = findViewById(R.id.customer_signature_title);
        Submit = findViewById(R.id.Submit);
        Signature = findViewById(R.id.Signature);
        progressLayout = findViewById(R.id.progressLayout);
        Message = findViewById(R.id.Message);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // app_type is only forwarded to GenerateCodeActivity after a successful customer update.
        if (getIntent().hasExtra("app_type")) {
            app_type = getIntent().getStringExtra("app_type");
        }
        // Retailer mode depends on whether the "Flag" extra is present, not on its value. This
        // branch is checked first, so it wins when both Flag and CustomerID are supplied.
        if (getIntent().hasExtra("Flag")) {
            IsRetailer = true;
            Flag = getIntent().getIntExtra("Flag", 0);
            SignatureTitle.setText(getString(R.string.RetailerSignature));
            Log.e("RESPONSE", "Flag-" + Flag);
            // For example, Flag 2 hides both buttons and loads the stored retailer signature
            // instead.
            if (Flag == 0 || Flag == 1) {
                AddSignature.setVisibility(View.VISIBLE);
                Submit.setVisibility(View.VISIBLE);
                customerSignatureTitle.setText(getString(R.string.AddSignature));
            } else {
                AddSignature.setVisibility(View.GONE);
                Submit.setVisibility(View.GONE);
                customerSignatureTitle.setText(getString(R.string.ViewSignature));
                // The stored file name is appended to a base URL, taken from a system property or
                // else the BuildConfig default. An empty name skips loading, so the layout's own
                // image stays. Caching is off so a replaced signature is fetched fresh, and
                // ic_signature shows if the load fails.
                String RETAILER_SIGNATURE_PIC = SharedPrefs.getStringValue("RETAILER_SIGNATURE_PIC",getApplicationContext());
                if (!RETAILER_SIGNATURE_PIC.isEmpty()) {
                    Log.e("RESPONSE", "RETAILER_SIGNATURE_PIC-" + RETAILER_SIGNATURE_PIC);
                    Glide.with(getApplicationContext()).load(System.getProperty("RETAILER_SIGNATURE", BuildConfig.RETAILER_SIGNATURE) + RETAILER_SIGNATURE_PIC).error(R.drawable.ic_signature).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(Signature);
                }
            }
        }
        else if (getIntent().hasExtra("CustomerID")) {
            // Customer mode: IMEI is always read, while IMEI2 stays "" unless its extra is
            // present.
            IsRetailer = false;
            CustomerID = getIntent().getStringExtra("CustomerID");
            IMEI = getIntent().getStringExtra("IMEI");
            if (getIntent().hasExtra("IMEI2")) {
                IMEI2 = getIntent().getStringExtra("IMEI2");
            }
            SignatureTitle.setText(getString(R.string.CustomerSignature));
            // Without a SignatureFlag extra, product_price stays "", both buttons keep their
            // layout visibility, and no saved signature is loaded.
            if (getIntent().hasExtra("SignatureFlag")) {
                SignatureFlag = getIntent().getIntExtra("SignatureFlag", 0);
                Log.e("RESPONSE", "SignatureFlag-" + SignatureFlag);
                product_price = getIntent().getStringExtra("product_price");
                // In view mode, BeforeInactive decides whether the existing signature may be
                // replaced (buttons shown) or only viewed (buttons hidden).
                if (SignatureFlag == 2) {
                    boolean BeforeInactive = getIntent().getBooleanExtra("BeforeInactive",false);
                    if (BeforeInactive) {
                        AddSignature.setVisibility(View.VISIBLE);
                        Submit.setVisibility(View.VISIBLE);
                        customerSignatureTitle.setText(getString(R.string.AddSignature));
                    } else {
                        AddSignature.setVisibility(View.GONE);
                        Submit.setVisibility(View.GONE);
                        customerSignatureTitle.setText(getString(R.string.ViewSignature));
                    }
                    // The saved signature is loaded in both cases, so when adding is allowed it is
                    // previewed until a new capture replaces it.
                    if (getIntent().hasExtra("SignaturePath")) {
                        String SignaturePath = getIntent().getStringExtra("SignaturePath");
                        if (!SignaturePath.isEmpty()) {
                            Log.e("RESPONSE", "SIGNATURE_PIC-" + SignaturePath);
                            Glide.with(getApplicationContext()).load(System.getProperty("SIGNATURE", BuildConfig.SIGNATURE) + SignaturePath).error(R.drawable.ic_signature).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(Signature);
                        }
                    }
                } else if (SignatureFlag == 1){
                    AddSignature.setVisibility(View.VISIBLE);
                    Submit.setVisibility(View.VISIBLE);
                    customerSignatureTitle.setText(getString(R.string.AddSignature));
                }
            }
        }
        // The capture screen gets the "IMEI" extra: AccountID in retailer mode, or the customer's
        // IMEI otherwise. It checks the same extra that set IsRetailer.
        AddSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignatureCustomerActivity.this,TakeSignatureActivity.class);
                if (getIntent().hasExtra("Flag")) {
                    intent.putExtra("IMEI",AccountID);
                } else {
                    intent.putExtra("IMEI",IMEI);
                }
                startActivityForResult(intent, SIGNATURE_RESULT);
            }
        });
        // Checks run in order: connectivity, then a captured path, then the file on disk. A
        // missing path and a missing file show the same toast.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isOnline(SignatureCustomerActivity.this)) {
                    if (sig_image_path != null) {
                        File uriFile = new File(sig_image_path);
                        if (uriFile.exists()) {
                            Log.e("RESPONSE", "path");
                            upload_signature(uriFile);
                        } else {
                            Log.e("RESPONSE", "no path");
                            Toast.makeText(SignatureCustomerActivity.this, getString(R.string.CustomerSign), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Log.e("RESPONSE", "no path");
                        Toast.makeText(SignatureCustomerActivity.this, getString(R.string.CustomerSign), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SignatureCustomerActivity.this, getString(R.string.NoInternet), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        switch (id) {
            // The action bar's home/up item simply closes the screen, like backImage.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data changes the path; a cancelled capture keeps any
        // earlier one. If the result has no "SignatureImagePath" extra, the path becomes null and
        // Submit asks for a signature again.
        if (requestCode == SIGNATURE_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    sig_image_path = data.getStringExtra("SignatureImagePath");
                    Glide.with(getApplicationContext()).load(sig_image_path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(Signature);
                }
            }
        }
    }

    /**
     * Confirmation step before uploading. The extra SignaturePic text is added only for a null
     * file, but Submit calls this only with a file that exists, so the message is normally just
     * the title followed by a space.
     */
    private void upload_signature(File signature_pic) {
        try {
            String message = "";
            if (signature_pic == null) {
                message = getString(R.string.SignaturePic);
            }
            String title;
            if (IsRetailer) {
                title = getString(R.string.UploadRetailerSignatureTitle);
            } else {
                title = getString(R.string.UploadSignatureTitle);
            }
            // The button roles are swapped: the positive button is labelled No and only dismisses,
            // while the negative button is labelled Yes and starts the upload. The dialog cannot
            // be cancelled by tapping outside it, so one of the two must be chosen.
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_notifications)
                    .setTitle(getString(R.string.Alert))
                    .setMessage(title + " " + message)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.No), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.Yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // The upload runs asynchronously, so the dialog closes right away
                            // while the progress layout takes over.
                            upload_signature_(signature_pic);
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Uploads the signature image first; on success the signature record is updated.
    public void upload_signature_(File signature_pic) {
        try {
            if (IsRetailer) {
                Message.setText(getString(R.string.PleaseWaitUpdatingRetailerSignature));
            } else {
                Message.setText(getString(R.string.PleaseWaitUpdatingCustomerSignature));
            }
            // Submit is hidden while the request is in flight so it cannot be sent twice. Every
            // failure path below shows Submit again and hides the progress layout.
            progressLayout.setVisibility(View.VISIBLE);
            Submit.setVisibility(View.GONE);
            MultipartBody.Part FilePart;
            // A null file still sends a "signature_pic" part, as an empty text body with an empty
            // file name, so the request keeps the same shape.
            if (signature_pic != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), signature_pic);
                FilePart = MultipartBody.Part.createFormData("signature_pic", signature_pic.getName(), requestFile);
            } else {
                RequestBody requestFiles = RequestBody.create(MediaType.parse("text/plain"), "");
                FilePart = MultipartBody.Part.createFormData("signature_pic", "", requestFiles);
            }
            // This local Flag is separate from the field of the same name and is always an empty
            // text part.
            RequestBody Flag = RequestBody.create(
                    MediaType.parse("text/plain"),
                    "");
            // Both endpoints use RetrofitClient2 for the file upload; IsRetailer picks which one
            // is called.
            Call<CommonPost> call = null;
            if (IsRetailer) {
                call = RetrofitClient2.getPostService().update_retailer_signature(FilePart,Flag,"YOUR_TOKEN_ID");
            } else {
                call = RetrofitClient2.getPostService().update_customer_signature(FilePart,Flag,"YOUR_TOKEN_ID");
            }
            // On a "success" reply the progress layout is left visible and the chain moves to
            // update_customer_signature, which clears it when its own call ends.
            call.enqueue(new Callback<CommonPost>() {
                @Override
                public void onResponse(Call<CommonPost> call, Response<CommonPost> response) {
                    try {
                        Log.e("RESPONSE", String.valueOf(response.isSuccessful()));
                        Log.e("RESPONSE", response.message());
                        if (response.isSuccessful()) {
                            CommonPost commonPost = response.body();
                            Log.e("RESPONSE", commonPost.getResponse());
                            Log.e("RESPONSE", commonPost.getMessage());
                            // The match ignores case, so "Success" or "SUCCESS" also count. A null
                            // body or null response field throws and lands in the catch below.
                            if (commonPost.getResponse().equalsIgnoreCase("success")) {
                                update_customer_signature(signature_pic);
                            } else {
                                progressLayout.setVisibility(View.GONE);
                                Submit.setVisibility(View.VISIBLE);
                                Toast.makeText(SignatureCustomerActivity.this, commonPost.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            Submit.setVisibility(View.VISIBLE);
                            Toast.makeText(SignatureCustomerActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressLayout.setVisibility(View.GONE);
                        Submit.setVisibility(View.VISIBLE);
                        Log.e("RESPONSE", "onResponse - " + e.getMessage());
                        Toast.makeText(SignatureCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonPost> call, Throwable t) {
                    progressLayout.setVisibility(View.GONE);
                    Submit.setVisibility(View.VISIBLE);
                    Log.e("RESPONSE", "onFailure - " + t.getMessage());
                    Toast.makeText(SignatureCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressLayout.setVisibility(View.GONE);
            Submit.setVisibility(View.VISIBLE);
            Log.e("RESPONSE", "Exception - " + e.getMessage());
            Toast.makeText(SignatureCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Second step: sends only the uploaded file's name plus the account credentials through
     * RetrofitClient, not RetrofitClient2. The retailer call omits CustomerID. A null file sends
     * an empty name.
     */
    public void update_customer_signature(File signature_pic) {
        try {
            String SignaturePic = "";
            if (signature_pic != null) {
                SignaturePic = signature_pic.getName();
            }
            Call<CommonPost> call = null;
            Log.e("RESPONSE", "update_customer_details");
            if (IsRetailer) {
                call = RetrofitClient.getPostService()
                        .update_retailer_signature(SignaturePic,"",AccountID,MPIN,"YOUR_TOKEN_ID");
            } else {
                call = RetrofitClient.getPostService()
                        .update_customer_signature(SignaturePic,"",AccountID,CustomerID,MPIN,"YOUR_TOKEN_ID");
            }
            call.enqueue(new Callback<CommonPost>() {
                @Override
                public void onResponse(Call<CommonPost> call, Response<CommonPost> response) {
                    try {
                        // Progress is cleared and Submit shown first, so every outcome of this
                        // response leaves the screen usable again.
                        progressLayout.setVisibility(View.GONE);
                        Submit.setVisibility(View.VISIBLE);
                        Log.e("RESPONSE", String.valueOf(response.isSuccessful()));
                        Log.e("RESPONSE", response.message());
                        if (response.isSuccessful()) {
                            CommonPost commonPost = response.body();
                            Log.e("RESPONSE", commonPost.getResponse());
                            Log.e("RESPONSE", commonPost.getMessage());
                            if (commonPost.getResponse().equalsIgnoreCase("success")) {
                                Toast.makeText(SignatureCustomerActivity.this, commonPost.getMessage(), Toast.LENGTH_SHORT).show();
                                // Once the server has recorded the signature, the local captured
                                // file is deleted. Any failure to delete is ignored so it cannot
                                // block the rest of the success path.
                                if (signature_pic.exists()) {
                                    try {
                                        signature_pic.delete();
                                    } catch (Exception e) {
                                    }
                                }
                                if (!IsRetailer) {
                                    // BeforeInactive true hands control back to the caller with
                                    // RESULT_OK and a "Flag" extra of true. Otherwise a non-empty
                                    // product_price opens GenerateCodeActivity with the customer
                                    // identifiers and app_type.
                                    boolean BeforeInactive = getIntent().getBooleanExtra("BeforeInactive",false);
                                    if (BeforeInactive) {
                                        Intent intent = new Intent();
                                        intent.putExtra("Flag", true);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    } else {
                                        if (!product_price.isEmpty()) {
                                            startActivity(new Intent(SignatureCustomerActivity.this, GenerateCodeActivity.class)
                                                    .putExtra("CustomerID", CustomerID)
                                                    .putExtra("IMEI", IMEI)
                                                    .putExtra("IMEI2", IMEI2)
                                                    .putExtra("app_type", app_type)
                                            );
                                        } else {
                                            finish();
                                        }
                                    }
                                } else {
                                    // The retailer path saves no result; it stores a true
                                    // "RETAILER_SIGNATURE_UPDATE" preference instead.
                                    SharedPrefs.setABoolean(getApplicationContext(),"RETAILER_SIGNATURE_UPDATE",true);
                                }
                                // finish is reached on every success path, so this screen also
                                // closes after starting GenerateCodeActivity.
                                finish();
                            } else {
                                // A non-success reply shows the server's message and leaves the
                                // screen open, with Submit back, for another try.
                                Toast.makeText(SignatureCustomerActivity.this, commonPost.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SignatureCustomerActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressLayout.setVisibility(View.GONE);
                        Submit.setVisibility(View.VISIBLE);
                        Toast.makeText(SignatureCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonPost> call, Throwable t) {
                    // Network failure on the second step: the file is already uploaded but the
                    // record is not updated, and pressing Submit again repeats both steps from the
                    // start.
                    progressLayout.setVisibility(View.GONE);
                    Submit.setVisibility(View.VISIBLE);
                    Toast.makeText(SignatureCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressLayout.setVisibility(View.GONE);
            Submit.setVisibility(View.VISIBLE);
            Toast.makeText(SignatureCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
        }
    }

}

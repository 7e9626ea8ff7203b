/*
 * Collects a customer's full name, mobile, email, two scanned IMEI numbers and an app-type choice,
 * checks them, and sends them to the registration service to create a new customer or update an
 * existing one. The boolean "EDIT" intent extra picks the mode in onCreate: it sets the title,
 * fills the form from a serialized CustomerResult, and later selects the update call and the exit
 * path. The scan buttons record their target slot in scan1, then getPermission and
 * onRequestPermissionsResult ask for one permission at a time until all are held. ScanEmiActivity
 * is then opened, and onActivityResult writes its result into the matching IMEI field. A
 * successful create hands off to UpdateCustomerActivity, while a successful edit returns RESULT_OK
 * to the caller.
 */
package com.sydavex.keygen.digigoactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydavex.keygen.BuildConfig;
import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;
import com.sydavex.keygen.digigoapi.registration.RegisterPost;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerActivity extends AppCompatActivity {


    private ActionBar actionBar;
    /**
     * Submit requires a name, a mobile number, a valid email and two different IMEI values.
     */
    private TextInputEditText Fullname, Email, ScanIMEI1, ScanIMEI2, Mobile;
    /**
     * On submit only DigigoLocker3 is tested, so every other state sends app_type "0", including
     * the case where neither button is checked.
     */
    private RadioButton DigigoLocker, DigigoLocker3;
    private AppCompatButton Submit, Scan, Scan2;

    private CommonUtil commonUtil;

    /**
     * These codes serve both as startActivityForResult codes for ScanEmiActivity and as branches
     * in onRequestPermissionsResult. They must stay distinct from the four PERMISSION_REQUEST
     * codes (101 to 104) so each branch there stays reachable.
     */
    private static final int REQUEST_CODE_IMEI1 = 10, REQUEST_CODE_IMEI2 = 11;

    /**
     * Set only in edit mode, from the "CustomerDetails" extra. Its id is the record the update
     * call targets, so it must be non-null whenever EDIT is true.
     */
    private CustomerResult customerDetails;

    /**
     * Shown with a mode-specific Message while a request is in flight; Submit is hidden for the
     * same span.
     */
    private LinearLayout progressLayout;
    private TextView Message;

    /**
     * Read from SharedPrefs on every submit rather than in onCreate, so the call uses whatever is
     * stored at the moment of sending.
     */
    private String MPIN = "", AccountID = "", AuthToken = "";

    private final int PERMISSION_REQUEST_CAMERA = 101, PERMISSION_REQUEST_WRITE_STORAGE = 102, PERMISSION_REQUEST_READ_STORAGE = 103, PERMISSION_REQUEST_MEDIA_FILE = 104;

    private TextView appTitle;
    private ImageView backImage;

    /**
     * EDIT is fixed once in onCreate. scan1 carries the target slot across the permission round
     * trip, where the original click is no longer known: true means slot 1 and false means slot 2.
     */
    private boolean EDIT = false, scan1 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);

        commonUtil = new CommonUtil();
        commonUtil.FLAG_SECURE(getWindow());

        // Without the extra the screen runs in add mode.
        EDIT = getIntent().getBooleanExtra("EDIT", false);
        appTitle = findViewById(R.id.add_customer_appbar_title);
        backImage = findViewById(R.id.backImage);

        if (EDIT) {
            appTitle.setText(getString(R.string.edit_customer));
        } else {
            appTitle.setText(getString(R.string.add_customer));
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Fullname = findViewById(R.id.Fullname);
        Email = findViewById(R.id.Email);
        Mobile = findViewById(R.id.Mobile);
        ScanIMEI1 = findViewById(R.id.ScanIMEI1);
        ScanIMEI2 = findViewById(R.id.ScanIMEI2);
        Scan = findViewById(R.id.Scan);
        Scan2 = findViewById(R.id.Scan2);
        Submit = findViewById(R.id.Submit);
        DigigoLocker = findViewById(R.id.DigigoLocker);
        DigigoLocker3 = findViewById(R.id.DigigoLocker3);
        progressLayout = findViewById(R.id.progressLayout);
        Message = findViewById(R.id.Message);

        if (EDIT) {

            // Edit mode requires the launching intent to carry a CustomerDetails Serializable
            // extra; without it, the reads below fail with a NullPointerException.
            Bundle bundle = getIntent().getExtras();
            customerDetails = (CustomerResult) bundle.getSerializable("CustomerDetails");

            Fullname.setText(customerDetails.getFullname());
            Email.setText(customerDetails.getEmail());
            Mobile.setText(customerDetails.getMobile());
            ScanIMEI1.setText(customerDetails.getImei_slot());

            // The second IMEI is applied only when present: a null value, an empty string or the
            // literal text "null" all leave the field blank.
            if (customerDetails.getImei_slot2() != null && !customerDetails.getImei_slot2().equalsIgnoreCase("null") && !customerDetails.getImei_slot2().isEmpty()) {
                ScanIMEI2.setText(customerDetails.getImei_slot2());
            }

            // The same rule applies to app_type, so a missing value leaves both radio buttons
            // unchecked.
            if (customerDetails.getApp_type() != null && !customerDetails.getApp_type().equalsIgnoreCase("null") && !customerDetails.getApp_type().isEmpty()) {
                // Only "0" selects DigigoLocker; any other value, for example "2", selects
                // DigigoLocker3.
                if (customerDetails.getApp_type().equals("0")) {
                    DigigoLocker.setChecked(true);
                } else {
                    DigigoLocker3.setChecked(true);
                }
            }

        }

        // Checks run in a fixed order, and the first one that fails shows its toast and stops the
        // submit. The connectivity check comes before all field checks.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isOnline(AddCustomerActivity.this)) {
                    // The name is compared untrimmed, so a name made only of spaces passes this
                    // check.
                    if (Fullname.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(AddCustomerActivity.this, getString(R.string.EnterFullName), Toast.LENGTH_SHORT).show();
                    } else if (Mobile.getText().toString().trim().equalsIgnoreCase("")) {
                        Submit.setEnabled(true);
                        Toast.makeText(AddCustomerActivity.this, getResources().getString(R.string.EnterMobileNumber), Toast.LENGTH_SHORT).show();
                    } else if (Mobile.getText().toString().trim().length() < 10) {
                        Submit.setEnabled(true);
                        Toast.makeText(AddCustomerActivity.this, getResources().getString(R.string.EnterCorrectMobileNumber), Toast.LENGTH_SHORT).show();
                    } else if (!commonUtil.validateEmail(Email.getText().toString().trim())) {
                        Submit.setEnabled(true);
                        Toast.makeText(AddCustomerActivity.this, getResources().getString(R.string.EnterValidEmailAddress), Toast.LENGTH_SHORT).show();
                    } else if (ScanIMEI1.getText().toString().trim().equalsIgnoreCase("")) {
                        Submit.setEnabled(true);
                        Toast.makeText(AddCustomerActivity.this, getResources().getString(R.string.ScanIMEINumberBarcode), Toast.LENGTH_SHORT).show();
                    } else if (ScanIMEI2.getText().toString().trim().equalsIgnoreCase("")) {
                        Submit.setEnabled(true);
                        Toast.makeText(AddCustomerActivity.this, getResources().getString(R.string.ScanIMEINumberBarcode), Toast.LENGTH_SHORT).show();
                    } else if (ScanIMEI2.getText().toString().trim().equals(ScanIMEI1.getText().toString().trim())) {
                        Submit.setEnabled(true);
                        Toast.makeText(AddCustomerActivity.this, getResources().getString(R.string.IMEINumberDifferent), Toast.LENGTH_SHORT).show();
                    } else {
                        String app_type = "0";
                        if (DigigoLocker3.isChecked()) {
                            app_type = "1";
                        }
                        // The name is sent as typed, while the mobile, email and both IMEIs are
                        // sent trimmed.
                        AddCustomer(Fullname.getText().toString(), Mobile.getText().toString().trim(), Email.getText().toString().trim(), ScanIMEI1.getText().toString().trim(), ScanIMEI2.getText().toString().trim(), app_type);
                    }
                } else {
                    Toast.makeText(AddCustomerActivity.this, getString(R.string.NoInternetConnection), Toast.LENGTH_LONG).show();
                }
            }
        });

        Scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scan1 must be set before getPermission, because the scanner may only open later,
                // from onRequestPermissionsResult.
                scan1 = true;
                getPermission();
            }
        });

        Scan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan1 = false;
                getPermission();
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // The action-bar up arrow closes the screen the same way backImage does.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Under codes 10 and 11 the camera is checked again here, not through grantResults. They are the
     * scanner request codes too, so a grant launches the scanner for that slot. A grant under any of the four
     * PERMISSION_REQUEST codes re-enters getPermission, which asks for the next missing permission; a
     * denial only shows the permission-required toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_IMEI1) {
            if (commonUtil.checkPermissionsGranted(commonUtil.CameraPermissions, AddCustomerActivity.this)) {
                loadScanIMEI1();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.StorageAndCameraPermissionRequired), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_CODE_IMEI2) {
            if (commonUtil.checkPermissionsGranted(commonUtil.CameraPermissions, AddCustomerActivity.this)) {
                loadScanIMEI2();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.StorageAndCameraPermissionRequired), Toast.LENGTH_LONG).show();
            }
        } else if ((requestCode == PERMISSION_REQUEST_CAMERA || requestCode == PERMISSION_REQUEST_MEDIA_FILE || requestCode == PERMISSION_REQUEST_READ_STORAGE || requestCode == PERMISSION_REQUEST_WRITE_STORAGE)
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(getApplicationContext(), getString(R.string.StorageAndCameraPermissionRequired), Toast.LENGTH_LONG).show();
        } else if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // getPermission rechecks all permissions from scratch and uses the scan1 value still
            // stored, so the scan opens for the slot that was originally clicked.
            getPermission();
        } else if (requestCode == PERMISSION_REQUEST_MEDIA_FILE) {
            getPermission();
        } else if (requestCode == PERMISSION_REQUEST_READ_STORAGE) {
            getPermission();
        } else if (requestCode == PERMISSION_REQUEST_WRITE_STORAGE) {
            getPermission();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * All four permissions are checked up front, and only the first missing one in a fixed order
     * is requested. On API 33 and later the order is camera, then READ_MEDIA_IMAGES; below API 33
     * it is camera, then read storage, then write storage. For example, on API 33 with camera
     * granted and media missing, code 104 is requested. A grant comes back through
     * onRequestPermissionsResult, which re-enters this method, and this time the scanner opens.
     */
    private void getPermission() {
        int CameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readMediaPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (CameraPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            } else if (readMediaPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION_REQUEST_MEDIA_FILE);
            } else {
                if (scan1) {
                    loadScanIMEI1();
                } else {
                    loadScanIMEI2();
                }
            }
        } else {
            if (CameraPermission != PackageManager.PERMISSION_GRANTED) {
                // Below API 33 the camera is requested under PERMISSION_REQUEST_MEDIA_FILE. That
                // code lands in the same grant and denial branches as the others, so the flow
                // continues the same way.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_MEDIA_FILE);
            } else if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_READ_STORAGE);
            } else if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_WRITE_STORAGE);
            } else {
                if (scan1) {
                    loadScanIMEI1();
                } else {
                    loadScanIMEI2();
                }
            }
        }
    }

    /**
     * Both launchers open the same scanner; only the request code differs, and onActivityResult
     * uses it to pick the target field.
     */
    private void loadScanIMEI1() {
        startActivityForResult(new Intent(AddCustomerActivity.this, ScanEmiActivity.class), REQUEST_CODE_IMEI1);
    }

    private void loadScanIMEI2() {
        startActivityForResult(new Intent(AddCustomerActivity.this, ScanEmiActivity.class), REQUEST_CODE_IMEI2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or non-OK results leave the field unchanged; only an OK result with data
        // replaces its text with the "IMEI" extra.
        if (requestCode == REQUEST_CODE_IMEI1 && resultCode == RESULT_OK) {
            if (data != null) {
                String IMEI = data.getStringExtra("IMEI");
                ScanIMEI1.setText(IMEI);
            }
        }
        if (requestCode == REQUEST_CODE_IMEI2 && resultCode == RESULT_OK) {
            if (data != null) {
                String IMEI = data.getStringExtra("IMEI");
                ScanIMEI2.setText(IMEI);
            }
        }
    }

    /**
     * The request is asynchronous: Submit stays hidden until a callback or the catch block below
     * shows it again, which blocks repeat taps while a request is pending.
     */
    private void AddCustomer(String Fullname, String Mobile, String Email, String IMEI1, String IMEI2, String app_type) {
        try {
            if (EDIT) {
                Message.setText(getString(R.string.PleaseWaitUpdatingimeinumber));
            } else {
                Message.setText(getString(R.string.PleaseWaitLoggingCreatingCustomer));
            }
            progressLayout.setVisibility(View.VISIBLE);
            Submit.setVisibility(View.GONE);

            MPIN = SharedPrefs.getStringValue("MPIN", getApplicationContext());
            AccountID = SharedPrefs.getStringValue("AccountID", getApplicationContext());
            AuthToken = SharedPrefs.getStringValue("AuthToken", getApplicationContext());

            Call<RegisterPost> registerPostCall;
            if (EDIT) {
                Log.e("RESPONSE", "customerRegistrationByKegenUpdateV3");
                // The update call differs from the create call by the extra customer id taken from
                // customerDetails.
                registerPostCall = RetrofitClient.getPostService().customerRegistrationByKegenUpdate("", AccountID, AuthToken,
                        MPIN, customerDetails.getId(), Fullname, Email,
                        Mobile, IMEI1, IMEI2, app_type, BuildConfig.Authorization);
            } else {
                Log.e("RESPONSE", "customerRegistrationByKegenV4");
                registerPostCall = RetrofitClient.getPostService().customerRegistrationByKegen("", AccountID, AuthToken, MPIN, Fullname,
                        Email, Mobile, IMEI1, IMEI2, app_type, BuildConfig.Authorization);
            }
            registerPostCall.enqueue(new Callback<RegisterPost>() {
                @Override
                public void onResponse(Call<RegisterPost> call, Response<RegisterPost> response) {
                    try {
                        // Every response path first restores the progress layout and Submit, so
                        // the form is usable again whatever the outcome.
                        progressLayout.setVisibility(View.GONE);
                        Submit.setVisibility(View.VISIBLE);
                        Log.e("RESPONSE", String.valueOf(response.isSuccessful()));
                        Log.e("RESPONSE", response.message());
                        if (response.isSuccessful()) {
                            // A successful HTTP status with an empty body reaches the catch below
                            // and shows an "Exception - " toast.
                            RegisterPost registerPost = response.body();
                            if (registerPost.getResponse() != null) {
                                Log.e("RESPONSE", registerPost.getResponse());
                                Log.e("RESPONSE", registerPost.getMessage());
                                // The "success" comparison ignores case. Navigation happens only
                                // when the data list has at least one entry; a success with no
                                // data shows the message and stays on this screen.
                                if (registerPost.getResponse().equalsIgnoreCase("success")) {
                                    Toast.makeText(AddCustomerActivity.this, registerPost.getMessage(), Toast.LENGTH_LONG).show();
                                    if (registerPost.getData() != null && registerPost.getData().size() > 0) {
                                        Log.e("RESPONSE", registerPost.getData().get(0).getCustomer_id());
                                        // The create path passes the new customer_id, both IMEIs
                                        // and app_type to UpdateCustomerActivity. It then
                                        // finishes, so Back does not return to the filled-in form.
                                        if (!EDIT) {
                                            Intent intent = new Intent(AddCustomerActivity.this, UpdateCustomerActivity.class);
                                            intent.putExtra("CustomerID", registerPost.getData().get(0).getCustomer_id());
                                            intent.putExtra("IMEI", IMEI1);
                                            intent.putExtra("IMEI2", IMEI2);
                                            intent.putExtra("Flag", true);
                                            intent.putExtra("app_type", app_type);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            // The edit path returns RESULT_OK with Flag true, so
                                            // the caller can tell the record changed.
                                            Intent intent = new Intent();
                                            intent.putExtra("Flag", true);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                } else {
                                    Toast.makeText(AddCustomerActivity.this, registerPost.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(AddCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // A non-2xx HTTP status shows the HTTP reason phrase returned by
                            // response.message().
                            Toast.makeText(AddCustomerActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(AddCustomerActivity.this, "Exception - " + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<RegisterPost> call, Throwable t) {
                    progressLayout.setVisibility(View.GONE);
                    Submit.setVisibility(View.VISIBLE);
                    Toast.makeText(AddCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ex) {
            // Catches exceptions thrown while building or sending the call. One example is a null
            // customerDetails in edit mode; the UI is restored just as in the callbacks.
            progressLayout.setVisibility(View.GONE);
            Submit.setVisibility(View.VISIBLE);
            Toast.makeText(AddCustomerActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
        }

    }


}

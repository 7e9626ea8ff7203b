/*
 * Loads all customers into MultipleLockUnlockAdapter, lets the user tick rows or every row through
 * checkBox1, then sends one lock_unlock_devices request that covers every device of every selected
 * customer. The activity implements MultipleLock and passes itself to the adapter. OnMultipleLock
 * recomputes whether Lock and Unlock are shown from the adapter's selection. A successful lock or
 * unlock reloads the list, which also resets checkBox1 and the buttons. Message is shared by the
 * progress overlay for both the loading text and the locking text.
 */
package com.sydavex.keygen.digigoactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoadapter.MultipleLockUnlockAdapter;
import com.sydavex.keygen.digigoapi.CommonPost;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.customer.CustomerPost;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Locks or unlocks the phones of several customers at once. Lock and Unlock show only while a row
 * is selected.
 */
public class MultipleLockUnlockList extends AppCompatActivity implements MultipleLockUnlockAdapter.MultipleLock {

    private MultipleLockUnlockAdapter adapter;
    private AppCompatButton Lock, Unlock;
    private CheckBox checkBox1;
    private LinearLayout progressLayout;
    /**
     * Message is rewritten before each request so the overlay says whether it is loading or
     * locking.
     */
    private TextView Message, NoCustomerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_lock_unlock_list);
        new CommonUtil().FLAG_SECURE(getWindow());
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Lock = findViewById(R.id.Lock);
        Unlock = findViewById(R.id.Unlock);
        checkBox1 = findViewById(R.id.checkBox1);
        progressLayout = findViewById(R.id.progressLayout);
        Message = findViewById(R.id.Message);
        NoCustomerList = findViewById(R.id.NoCustomerList);
        RecyclerView CustomerRV = findViewById(R.id.CustomerRV);
        CustomerRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultipleLockUnlockAdapter(this, new ArrayList<>());
        CustomerRV.setAdapter(adapter);

        // Selects or clears every row, then refreshes the buttons straight away, because changing
        // the selection here does not by itself update their visibility.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.selectAll();
                } else {
                    adapter.unselectAll();
                }
                OnMultipleLock();
            }
        });
        Lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockUnlock("1", getString(R.string.PleaseWaitLockingCustomerDevice));
            }
        });
        Unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockUnlock("0", getString(R.string.PleaseWaitUnlockingCustomerDevice));
            }
        });
        loadCustomerList();
    }

    @Override
    public void OnMultipleLock() {
        // Both buttons share one state: VISIBLE when any row is selected, GONE when none is.
        int visibility = adapter.isAnySelected() ? View.VISIBLE : View.GONE;
        Lock.setVisibility(visibility);
        Unlock.setVisibility(visibility);
    }

    private void loadCustomerList() {
        if (!CommonUtil.isOnline(this)) {
            Toast.makeText(this, getString(R.string.NoInternetConnection), Toast.LENGTH_LONG).show();
            return;
        }
        // Set on every load because lockUnlock leaves its own text in the shared Message view.
        Message.setText(getString(R.string.PleaseWaitLoadingCustomerList));
        progressLayout.setVisibility(View.VISIBLE);
        RetrofitClient.getPostService().customer_list(SharedPrefs.getStringValue("AccountID", this), SharedPrefs.getStringValue("MPIN", this)).enqueue(new Callback<CustomerPost>() {
            @Override
            public void onResponse(Call<CustomerPost> call, Response<CustomerPost> response) {
                progressLayout.setVisibility(View.GONE);
                CustomerPost customerPost = response.body();
                if (response.isSuccessful() && customerPost != null && "success".equalsIgnoreCase(customerPost.getResponse())) {
                    adapter.setData(customerPost.getData());
                    NoCustomerList.setVisibility(customerPost.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    // Runs after setData. If the box was ticked, unticking it fires the listener,
                    // which calls unselectAll on the new rows. CompoundButton fires the listener
                    // only when the state actually changes, so the explicit OnMultipleLock call
                    // below covers the case where the box was already unticked.
                    checkBox1.setChecked(false);
                    OnMultipleLock();
                } else {
                    Toast.makeText(MultipleLockUnlockList.this, customerPost != null ? customerPost.getMessage() : response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerPost> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(MultipleLockUnlockList.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the devices of the selected customers with lock_status "1" (lock) or "0" (unlock).
     */
    private void lockUnlock(String lock_status, String message) {
        // The adapter's list is used as the selection; when it is empty no request is sent.
        ArrayList<CustomerResult> selected = adapter.getList();
        if (selected.isEmpty()) {
            Toast.makeText(this, getString(R.string.PleaseSelectatleastoneitem), Toast.LENGTH_SHORT).show();
            return;
        }
        // Flattens the devices of all selected customers; two customers with 2 and 1 devices give
        // three ids, sent as "a,b,c".
        ArrayList<String> device_ids = new ArrayList<>();
        for (CustomerResult customer : selected) {
            // A customer with no devices adds no id.
            for (CustomerResult.DeviceResult device : customer.getData()) {
                device_ids.add(device.getId());
            }
        }
        Message.setText(message);
        progressLayout.setVisibility(View.VISIBLE);
        RetrofitClient.getPostService().lock_unlock_devices(SharedPrefs.getStringValue("AccountID", this), SharedPrefs.getStringValue("MPIN", this),
                String.join(",", device_ids), lock_status).enqueue(new Callback<CommonPost>() {
            @Override
            public void onResponse(Call<CommonPost> call, Response<CommonPost> response) {
                progressLayout.setVisibility(View.GONE);
                CommonPost commonPost = response.body();
                // The toast appears whatever the outcome, using the body's message or, with no
                // body, the HTTP status message.
                Toast.makeText(MultipleLockUnlockList.this, commonPost != null ? commonPost.getMessage() : response.message(), Toast.LENGTH_LONG).show();
                // Success is judged from the body's response field alone, and only then is the
                // list reloaded.
                if (commonPost != null && "success".equalsIgnoreCase(commonPost.getResponse())) {
                    loadCustomerList();
                }
            }

            @Override
            public void onFailure(Call<CommonPost> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(MultipleLockUnlockList.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_LONG).show();
            }
        });
    }
}

/*
 * Sets up a ViewPager2 driven by HorizontalScrollviewAdapter, which is given the pager itself, and
 * a RecyclerView of due EMIs backed by a single EmiDueListAdapter created empty in onCreate. The
 * due list is fetched in onResume, so it loads on first display and again each time the user
 * returns from another screen. There is no progress overlay here, and a rejected response clears
 * the list instead of showing a message.
 */
package com.sydavex.keygen.digigoactivity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoadapter.EmiDueListAdapter;
import com.sydavex.keygen.digigoadapter.HorizontalScrollviewAdapter;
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
 * The launcher: one page per menu entry, and under them the customers whose EMIs are due, loaded
 * again each time the screen comes back to the front.
 */
public class NewDashBoardActivity extends AppCompatActivity {

    /**
     * Created once and refilled by setData on every resume, so the RecyclerView keeps the same
     * adapter.
     */
    private EmiDueListAdapter emiDueListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dash_board);
        new CommonUtil().FLAG_SECURE(getWindow());

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new HorizontalScrollviewAdapter(viewPager, this));

        RecyclerView EMIRV = findViewById(R.id.EMIRV);
        EMIRV.setLayoutManager(new LinearLayoutManager(this));
        emiDueListAdapter = new EmiDueListAdapter(this, new ArrayList<>());
        EMIRV.setAdapter(emiDueListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so while offline the toast repeats each time the screen returns.
        if (CommonUtil.isOnline(this)) {
            loadEmiDueList();
        } else {
            Toast.makeText(this, getString(R.string.NoInternetConnection), Toast.LENGTH_LONG).show();
        }
    }

    private void loadEmiDueList() {
        String MPIN = SharedPrefs.getStringValue("MPIN", getApplicationContext());
        String AccountID = SharedPrefs.getStringValue("AccountID", getApplicationContext());
        RetrofitClient.getPostService().emi_due_list(AccountID, MPIN).enqueue(new Callback<CustomerPost>() {
            @Override
            public void onResponse(Call<CustomerPost> call, Response<CustomerPost> response) {
                // Logs only whether the HTTP status was 2xx.
                Log.e("RESPONSE", String.valueOf(response.isSuccessful()));
                CustomerPost customerPost = response.body();
                if (response.isSuccessful() && customerPost != null && "success".equalsIgnoreCase(customerPost.getResponse())) {
                    emiDueListAdapter.setData(customerPost.getData());
                } else {
                    // Clearing the list stops entries from an earlier load from staying on screen
                    // after the server stops returning them.
                    emiDueListAdapter.setData(new ArrayList<CustomerResult>());
                }
            }

            @Override
            public void onFailure(Call<CustomerPost> call, Throwable t) {
                Log.e("RESPONSE", "onFailure - " + t.getMessage());
                Toast.makeText(NewDashBoardActivity.this, getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

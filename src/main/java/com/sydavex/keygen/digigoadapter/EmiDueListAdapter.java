/*
 * Shows customer rows as cards with contact details, the EMI date, the days left until it, the
 * status and the lock state, and lets the user send an EMI alert for a row. The constructor reads
 * MPIN and AccountID from SharedPrefs once, and EMIAlert sends them with every alert request. Each
 * card's alert button opens a remark dialog. Its save button cleans up the amount and, when the
 * device is online, calls EMIAlert with the id of the row's first data entry, or shows the
 * enrolment dialog from loadDialog. Tapping the card opens the details screen or shows that same
 * dialog, and setData swaps the list and redraws every row.
 */
package com.sydavex.keygen.digigoadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoactivity.CustomerDetailsActivity;
import com.sydavex.keygen.digigoapi.CommonPost;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;
import com.sydavex.keygen.digigoutil.CommonUtil;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmiDueListAdapter extends RecyclerView.Adapter<EmiDueListAdapter.MyViewHolder> {
    /**
     * Used to inflate the dialogs, read strings, colours and drawables, start the details screen
     * and show Toasts.
     */
    private Activity activity;
    /**
     * Read by position in every bind and click handler, and getItemCount reads its size, so it
     * must not be null.
     */
    private ArrayList<CustomerResult> customerList;
    /**
     * Read once in the constructor, so an MPIN saved to SharedPrefs later is not seen until a new
     * adapter is built.
     */
    private String MPIN = "";
    /**
     * Also read once at construction and sent as the account argument of every alert request.
     */
    private String AccountID = "";

    public EmiDueListAdapter(Activity activity, ArrayList<CustomerResult> customerList) {
        this.activity = activity;
        this.customerList = customerList;
        this.MPIN = SharedPrefs.getStringValue("MPIN", activity);
        this.AccountID = SharedPrefs.getStringValue("AccountID", activity);
    }

    /**
     * Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every
     * visible row against it.
     */
    public void setData(ArrayList<CustomerResult> customerList) {
        this.customerList = customerList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, with attach set to false because RecyclerView
        // adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.emiduelist_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.FullName.setText(customerList.get(position).getFullname());
        holder.Email.setText(customerList.get(position).getEmail());
        holder.Mobile.setText(customerList.get(position).getMobile());
        holder.IMEI.setText(customerList.get(position).getImei_slot());
        holder.PurchaseDate.setText(customerList.get(position).getEmi_date());

        Date startDate = new Date();

        // Round today down to midnight so the difference counts whole days
        @SuppressLint("SimpleDateFormat")
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(startDate);

        // If parsing today's date fails, date1 keeps the current time with its hours, and the day
        // count below may then come out a fraction off.
        Date date1 = startDate;
        try {
            date1 = new SimpleDateFormat("yyyy-MM-dd").parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date date2 = null;
        try {
            date2 = new SimpleDateFormat("yyyy-MM-dd").parse(customerList.get(position).getEmi_date());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The EMI date must be in yyyy-MM-dd form; a blank or other date leaves the days blank. Both
        // dates are parsed in the default time zone, so the difference runs from local midnight to
        // local midnight.
        if (date2 != null) {
            long difference = date2.getTime() - date1.getTime();
            // Rounded to whole days, so a daylight saving hour between the dates changes nothing. An
            // EMI date two days ahead gives 2. A date three days past gives -3, shown as
            // "-3 Days Remaining".
            long days = Math.round(difference / (double) TimeUnit.DAYS.toMillis(1));
            holder.RemainingDate.setText(days + " Days Remaining");
        } else {
            holder.RemainingDate.setText("");
        }
        // Code shows the registration number.
        holder.Code.setText(customerList.get(position).getRegistration_no());

        // Status "0" shows Inactive, "1" or "2" shows Install, and "3" shows Unclaimed. For any
        // other value these views keep whatever the last row bound to this recycled holder set.
        if (customerList.get(position).getStatus().equalsIgnoreCase("0")) {
            holder.PolicyStatusTV.setText(activity.getString(R.string.Inactive));
            holder.PolicyStatusTV.setTextColor(activity.getResources().getColor(android.R.color.black));
            holder.LockStatusPart.setVisibility(View.GONE);
        } else if (customerList.get(position).getStatus().equalsIgnoreCase("1") || customerList.get(position).getStatus().equalsIgnoreCase("2")) {
            holder.PolicyStatusTV.setText(activity.getString(R.string.Install));
            holder.PolicyStatusTV.setTextColor(activity.getResources().getColor(android.R.color.black));
            // The lock row is shown only when the data list is non-null and non-empty; otherwise
            // it is hidden so a recycled card does not keep an old lock state.
            if (customerList.get(position).getData() != null) {
                if (customerList.get(position).getData().size() > 0) {
                    holder.LockStatusPart.setVisibility(View.VISIBLE);
                    // Only the first data entry is read: lock_status "0" means unlocked, and any
                    // other value is shown as locked in red.
                    if (customerList.get(position).getData().get(0).getLock_status().equalsIgnoreCase("0")) {
                        holder.LockStatusIV.setImageDrawable(activity.getDrawable(R.drawable.ic_unlock));
                        holder.LockStatusTV.setText(activity.getString(R.string.Unlocked));
                        holder.LockStatusTV.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        holder.LockStatusIV.setImageDrawable(activity.getDrawable(R.drawable.ic_lock));
                        holder.LockStatusTV.setText(activity.getString(R.string.Locked));
                        holder.LockStatusTV.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
                    }
                } else {
                    holder.LockStatusPart.setVisibility(View.GONE);
                }
            } else {
                holder.LockStatusPart.setVisibility(View.GONE);
            }
        } else if (customerList.get(position).getStatus().equalsIgnoreCase("3")) {
            holder.PolicyStatusTV.setText(activity.getString(R.string.Unclaimed));
            holder.PolicyStatusTV.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
            holder.LockStatusPart.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so a recycled holder's button acts on the row it now
        // shows.
        holder.alert.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                @SuppressLint("InflateParams")
                View dialogView = inflater.inflate(R.layout.dialog_remark, null);
                dialogBuilder.setView(dialogView);
                // Not cancelable, so the back key and outside taps do not close it; only the save
                // and cancel buttons dismiss it.
                dialogBuilder.setCancelable(false);

                final AlertDialog alertDialog1 = dialogBuilder.create();
                alertDialog1.show();
                Button btn_save = dialogView.findViewById(R.id.btn_save);
                // The typed amount is read as text and only checked when save is pressed.
                final TextView EMIAmount = dialogView.findViewById(R.id.editText_emiAmount);

                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String EMI_Amount = EMIAmount.getText().toString();

                        // An amount of zero or less, or one that is not a number, is replaced by an
                        // empty string, so it is sent the same way as a blank field.
                        if(!EMI_Amount.isEmpty()){
                            // Starting at 0 lets a failed parse fall into the zero-or-less test
                            // below. For example, "abc" and "-5" both become "", while "250.50" is
                            // sent exactly as typed.
                            double ES_Amount = 0;
                            try {
                                ES_Amount = Double.parseDouble(EMI_Amount);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if(ES_Amount <= 0){
                                EMI_Amount = "";
                            }
                        }

                        // Dismissed before the network check, so the dialog closes whether or not
                        // a request is sent.
                        alertDialog1.dismiss();

                        if (CommonUtil.isOnline(activity)) {
                            // The device id comes from the first data entry of the row bound at
                            // this position. A row with no data entry gets the enrolment dialog.
                            if (customerList.get(position).getData() != null && customerList.get(position).getData().size() > 0) {
                                EMIAlert(customerList.get(position).getData().get(0).getId(),EMI_Amount);
                            } else {
                                // With no device id to send, the user is told to enrol instead.
                                loadDialog();
                            }
                        } else {
                            // Offline, nothing is sent and the typed amount is lost with the
                            // dismissed dialog.
                            Toast.makeText(activity, R.string.NoInternet, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog1.dismiss();
                    }
                });

                alertDialog1.show();
            }
        });

        holder.item.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Status "0", or a row whose data list is null or empty, gets the enrolment dialog. Any
                // other row opens the details screen with the whole CustomerResult as a
                // Serializable under "CustomerDetails".
                if (customerList.get(position).getStatus().equalsIgnoreCase("0")) {
                    loadDialog();
                } else if (customerList.get(position).getData() != null && customerList.get(position).getData().size() > 0) {
                    Intent intent = new Intent(activity, CustomerDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CustomerDetails", customerList.get(position));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                } else {
                    loadDialog();
                }
            }
        });
    }

    /**
     * An information-only dialog: the OK listener is empty, and the button closes the dialog
     * because AlertDialog buttons dismiss by default.
     */
    private void loadDialog() {
        new AlertDialog.Builder(activity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(activity.getString(R.string.EnrollTitle))
                .setMessage(activity.getString(R.string.EnrollDesc))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Queues the alert request asynchronously through Retrofit, whose callbacks run on the Android
     * main thread, so the Toasts below may be shown straight from them. The first argument is
     * always an empty string.
     */
    private void EMIAlert(final String device_id, String EMI_Amount) {
        try {
            RetrofitClient.getPostService().send_emialert("", AccountID, MPIN, device_id, EMI_Amount, "YOUR_API_KEY").enqueue(new Callback<CommonPost>() {
                @Override
                public void onResponse(Call<CommonPost> call, Response<CommonPost> response) {
                    // A null body on a successful response throws at getResponse and ends in the
                    // catch below, which shows the exception's message.
                    try {
                        Log.e("RESPONSE", String.valueOf(response.isSuccessful()));
                        Log.e("RESPONSE", response.message());
                        if (response.isSuccessful()) {
                            CommonPost commonPost = response.body();
                            if (commonPost.getResponse() != null) {
                                Log.e("RESPONSE", commonPost.getResponse());
                                Log.e("RESPONSE", commonPost.getMessage());
                                // Both outcomes show the server's message, so success and error
                                // replies differ only in their text.
                                if (commonPost.getResponse().equalsIgnoreCase("success")) {
                                    Toast.makeText(activity, commonPost.getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(activity, commonPost.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(activity, R.string.Something_Went_Wrong, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // For a non-2xx response, the HTTP reason phrase is shown.
                            Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, "Exception - " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonPost> call, Throwable t) {
                    // Reached on network errors or when the reply cannot be converted into a
                    // CommonPost.
                    Toast.makeText(activity, R.string.Something_Went_Wrong, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the call is built or queued, before any callback
            // runs.
            Toast.makeText(activity, R.string.Something_Went_Wrong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    /**
     * Looks up each child view once per inflated card, so binds only set values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView FullName;
        private TextView Email;
        private TextView Mobile;
        private TextView PurchaseDate;
        private TextView RemainingDate;
        private TextView PolicyStatusTV;
        private ImageView LockStatusIV;
        private TextView LockStatusTV;
        private TextView IMEI;
        private TextView Code;
        private LinearLayout LockStatusPart;
        public ImageButton alert;
        private CardView item;

        public MyViewHolder(View v) {
            super(v);
            FullName = v.findViewById(R.id.FullName);
            Email = v.findViewById(R.id.Email);
            Mobile = v.findViewById(R.id.Mobile);
            PurchaseDate = v.findViewById(R.id.PurchaseDate);
            RemainingDate = v.findViewById(R.id.RemainingDate);
            PolicyStatusTV = v.findViewById(R.id.PolicyStatusTV);
            LockStatusIV = v.findViewById(R.id.LockStatusIV);
            LockStatusTV = v.findViewById(R.id.LockStatusTV);
            IMEI = v.findViewById(R.id.IMEI);
            Code = v.findViewById(R.id.Code);
            LockStatusPart = v.findViewById(R.id.LockStatusPart);
            alert = v.findViewById(R.id.alert);
            item = v.findViewById(R.id.item);
        }
    }
}

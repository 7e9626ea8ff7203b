/*
 * Lists the EMI installments of one customer in a RecyclerView and lets the user mark an unpaid
 * one as paid. Each row shows the amount, due date, payment date, payment mode and a Paid/Unpaid
 * badge based on the status. Tapping the badge starts a chain of dialogs: load offers payment
 * modes, loadChoose reads the choice that the click stored in the Item and Dialog fields,
 * askPaidRemark asks for confirmation, and update_emi_status posts the change through Retrofit
 * while the row's progress bar shows. The server reply is only shown in a toast; EMIList and the
 * row are not updated here.
 */
package com.sydavex.keygen.digigoadapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoapi.CommonPost;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.emi.EMIDetailsResult;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmiDetailsAdapter extends RecyclerView.Adapter<EmiDetailsAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<EMIDetailsResult> EMIList;
    private String CustomerID;
    /**
     * The order matters because the index the dialog returns picks from this array in loadChoose;
     * "Cancel" is a list item, not a dialog button.
     */
    private CharSequence[] options = { "ONLINE", "CASH", "Cancel" };
    /**
     * Item and Dialog are written by the choice click and read right away by loadChoose. All rows
     * share them, so the latest selection wins.
     */
    private int Item;
    private DialogInterface Dialog;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView emiAmt, emiDate, emiStatus, payDate, pay_mode;
        public ProgressBar ProgressBar;

        public MyViewHolder(View v) {
            super(v);
            emiAmt = v.findViewById(R.id.emi_amount);
            emiDate = v.findViewById(R.id.emi_date);
            emiStatus = v.findViewById(R.id.emi_status);
            payDate = v.findViewById(R.id.pay_date);
            ProgressBar = v.findViewById(R.id.ProgressBar);
            pay_mode = v.findViewById(R.id.pay_mode);

        }

    }

    /**
     * customerID is kept unchanged and sent with every status update from this adapter.
     */
    public EmiDetailsAdapter(Activity mActivity, ArrayList<EMIDetailsResult> myEMIList, String customerID) {
        this.activity = mActivity;
        this.EMIList = myEMIList;
        this.CustomerID = customerID;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.emai_details_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.emiAmt.setText(EMIList.get(position).getEmi_amount());

        // A null, empty or literal "null" (in any case) date or mode shows "-". For example,
        // payment_date "NULL" shows "-".
        if(EMIList.get(position).getEmi_date() != null && !EMIList.get(position).getEmi_date().equalsIgnoreCase("null") && !EMIList.get(position).getEmi_date().isEmpty()) {
            holder.emiDate.setText(EMIList.get(position).getEmi_date());
        }
        else{
            holder.emiDate.setText("-");
        }

        if(EMIList.get(position).getPayment_date() != null && !EMIList.get(position).getPayment_date().equalsIgnoreCase("null") && !EMIList.get(position).getPayment_date().isEmpty()) {
            holder.payDate.setText(EMIList.get(position).getPayment_date());
        }
        else{
            holder.payDate.setText("-");
        }

        holder.emiStatus.setText(EMIList.get(position).getStatus());

        // Only exactly "1" counts as paid; "0", "2" or any other value shows Unpaid. A null status
        // throws here.
        if(EMIList.get(position).getStatus().equals("1"))
        {
            holder.emiStatus.setText(activity.getString(R.string.Paid));
            holder.emiStatus.setBackground(activity.getDrawable(R.drawable.unlocked_background));
        }
        else{
            holder.emiStatus.setText(activity.getString(R.string.Unpaid));
            holder.emiStatus.setBackground(activity.getDrawable(R.drawable.inactive_background));
        }

        // Hidden on every bind, so a recycled row does not show a spinner left over from another
        // row's request.
        holder.ProgressBar.setVisibility(View.GONE);

        if(EMIList.get(position).getPayment_mode() != null && !EMIList.get(position).getPayment_mode().equalsIgnoreCase("null") && !EMIList.get(position).getPayment_mode().isEmpty()) {
            holder.pay_mode.setText(EMIList.get(position).getPayment_mode());
        }
        else{
            holder.pay_mode.setText("-");
        }

        // Passes the badge's shown text. askPaidRemark later compares it with "Unpaid", ignoring
        // case, to decide whether to post.
        holder.emiStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(holder.emiStatus.getText().toString(),position,holder.ProgressBar);
            }
        });

    }

    /**
     * Tapping a list item closes this dialog on its own; the listener stores the dialog and the
     * index in fields before loadChoose reads them.
     */
    private void load(String s, int position, ProgressBar ProgressBar) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.ChoosePaymentMode));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Dialog = dialog;
                Item = item;
                loadChoose(s,position,ProgressBar);
            }
        });
        builder.show();
    }

    /**
     * ONLINE and CASH pass that same word on as the payment mode sent to the server; Cancel
     * dismisses the stored dialog.
     */
    private void loadChoose(String s, int position, ProgressBar ProgressBar) {
        if (options[Item].equals("ONLINE")) { askPaidRemark("ONLINE",s,position,ProgressBar); }
        else if (options[Item].equals("CASH")) { askPaidRemark("CASH",s,position,ProgressBar);
        }
        else if (options[Item].equals("Cancel")){
            Dialog.dismiss();
        }
    }

    /**
     * Cannot be cancelled. The button labelled No, in the positive slot, only dismisses. The
     * button labelled Yes, in the negative slot, posts the update only for an Unpaid row and
     * otherwise shows AlreadyPaid.
     */
    private void askPaidRemark(String mode, String s, int position, ProgressBar ProgressBar) {
        new AlertDialog.Builder(activity)
                .setIcon(R.drawable.ic_notifications)
                .setTitle(activity.getString(R.string.UpdatePaidRemark))
                .setMessage(activity.getString(R.string.UpdatePaidRemarkMsg))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.No), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(activity.getString(R.string.Yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (s.equalsIgnoreCase("Unpaid"))
                        {
                            // The server is sent this installment's id as a string, taken from the
                            // row's current record.
                            String emiId = String.valueOf(EMIList.get(position).getId());
                            update_emi_status(emiId,ProgressBar,mode);
                        }
                        else{
                            Toast.makeText(activity, activity.getString(R.string.AlreadyPaid), Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * MPIN and AccountID are read from SharedPrefs on each call. The progress bar is shown before
     * the request and hidden on every callback path and in the outer catch.
     */
    private void update_emi_status(String emi_id, ProgressBar progressBar, String mode) {

        try {
            progressBar.setVisibility(View.VISIBLE);
            String MPIN = SharedPrefs.getStringValue("MPIN", activity);
            String userID = SharedPrefs.getStringValue("AccountID", activity);
            Log.e("RESPONSE", "update_emi_status" + CustomerID);
            Call<CommonPost> call = RetrofitClient.getPostService().update_emi_status(emi_id, "", userID, CustomerID, MPIN, mode, "YOUR_ANDROID_ID");
            // The call is asynchronous; Retrofit on Android delivers these callbacks on the main
            // thread, so the UI changes in them are allowed.
            call.enqueue(new Callback<CommonPost>() {
                @Override
                public void onResponse(Call<CommonPost> call, Response<CommonPost> response) {

                    try {
                        progressBar.setVisibility(View.GONE);
                        Log.e("RESPONSE", String.valueOf(response.isSuccessful()));
                        Log.e("RESPONSE", response.message());
                        // A non-successful HTTP response toasts the HTTP status message, and a body
                        // without a response field the generic error. A null body throws and is
                        // caught as the generic error.
                        if (response.isSuccessful()) {
                            CommonPost mCommonPost = response.body();
                            if (mCommonPost.getResponse() != null) {
                                Log.e("RESPONSE", mCommonPost.getResponse());
                                Log.e("RESPONSE", mCommonPost.getMessage());
                                // Both outcomes show the server's message; on success the row
                                // still shows Unpaid because nothing local changes.
                                if (mCommonPost.getResponse().equalsIgnoreCase("success")) {
                                    Toast.makeText(activity, mCommonPost.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, mCommonPost.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonPost> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, activity.getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, activity.getString(R.string.Something_Went_Wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // EMIList must not be null, because its size is the row count.
        return EMIList.size();
    }

}

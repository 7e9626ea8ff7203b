/*
 * Binds a list of CustomerResult records to customer_item rows in a RecyclerView and routes taps
 * on those rows to other screens. onBindViewHolder fills the text fields, then chooses the policy
 * badge, the lock badge and whether the more button shows from the record's status string and the
 * first entry of its data list. The details icon opens CustomerDetailsActivity with the whole
 * record, or shows an enrol dialog when the record is inactive or has no data. The more button
 * opens a popup menu whose items start edit, EMI, signature and QR screens. Binding, both click
 * handlers and the menu all read the same list reference, which setData replaces as a whole.
 */
package com.sydavex.keygen.digigoadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoactivity.AddCustomerActivity;
import com.sydavex.keygen.digigoactivity.CustomerDetailsActivity;
import com.sydavex.keygen.digigoactivity.GenerateCodeActivity;
import com.sydavex.keygen.digigoactivity.SignatureCustomerActivity;
import com.sydavex.keygen.digigoactivity.UpdateCustomerActivity;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;

import java.util.ArrayList;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.MyViewHolder> {

    /**
     * Used as the Context for resources, dialogs and the popup, and as the launcher for the menu
     * screens, so results for request codes 10, 11 and 12 come back to this activity's
     * onActivityResult.
     */
    private Activity activity;
    /**
     * Held by reference and read on every bind and click, so a caller's changes to this list
     * appear only after a notify call such as the one in setData.
     */
    private ArrayList<CustomerResult> customerList;

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView FullName, Email, Mobile, PurchaseDate, PolicyStatusTV, LockStatusTV, IMEI, Code, customerLetters;
        private ImageView PolicyStatusIV, LockStatusIV, ViewCustomerDetails;
        private RelativeLayout item;
        private LinearLayout LockStatusPart, PolicyStatusPart, IMEIEditPart, moreButton;
        private TextView IMEIEdit, EmiEdit, SignatureEdit, QRCode, AppType;

        public MyViewHolder(View v) {
            super(v);
            FullName = v.findViewById(R.id.FullName);
            Email = v.findViewById(R.id.Email);
            Mobile = v.findViewById(R.id.Mobile);
            PurchaseDate = v.findViewById(R.id.PurchaseDate);
            PolicyStatusTV = v.findViewById(R.id.PolicyStatusTV);
            PolicyStatusIV = v.findViewById(R.id.PolicyStatusIV);
            LockStatusIV = v.findViewById(R.id.LockStatusIV);
            ViewCustomerDetails = v.findViewById(R.id.ViewCustomerDetails);
            LockStatusTV = v.findViewById(R.id.LockStatusTV);
            IMEI = v.findViewById(R.id.IMEI);
            Code = v.findViewById(R.id.Code);
            LockStatusPart = v.findViewById(R.id.LockStatusPart);
            PolicyStatusPart = v.findViewById(R.id.PolicyStatusPart);
            item = v.findViewById(R.id.item);
            moreButton = v.findViewById(R.id.more_button);
            AppType = v.findViewById(R.id.AppType);
        }

    }

    /**
     * myCustomerList must not be null, because getItemCount calls size() on it.
     */
    public CustomerAdapter(Activity mActivity, ArrayList<CustomerResult> myCustomerList) {
        this.activity = mActivity;
        this.customerList = myCustomerList;
    }

    /**
     * Replaces the list and rebinds every row; a null list would throw on the next getItemCount.
     */
    public void setData(ArrayList<CustomerResult> mList) {
        customerList = mList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // supplies the row's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // These texts are set on every bind, so a recycled row never keeps the previous customer's
        // values.
        holder.FullName.setText(customerList.get(position).getFullname());
        holder.Email.setText(customerList.get(position).getEmail());
        holder.Mobile.setText(customerList.get(position).getMobile());
        holder.IMEI.setText(customerList.get(position).getImei_slot());
        holder.PurchaseDate.setText(customerList.get(position).getCreated_date());
        holder.Code.setText(customerList.get(position).getRegistration_no());

        // Resets state that only some status branches change: the details icon is made visible
        // here and hidden again only for status "0", so a recycled inactive row does not hide it
        // for an active customer.
        holder.PolicyStatusTV.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        holder.ViewCustomerDetails.setVisibility(View.VISIBLE);

        // getStatus must not be null. A status outside "0" to "3" matches no branch, so the badges
        // and more button keep whatever a recycled row last showed. Status "0" is the only case
        // that shows the more button.
        if (customerList.get(position).getStatus().equalsIgnoreCase("0")) {
            holder.PolicyStatusTV.setText(activity.getString(R.string.Inactive));
            holder.PolicyStatusTV.setTextColor(activity.getResources().getColor(R.color.black));
            holder.LockStatusPart.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.PolicyStatusTV.setTextSize(12);
            holder.ViewCustomerDetails.setVisibility(View.GONE);
            holder.PolicyStatusIV.setImageDrawable(activity.getDrawable(R.drawable.ic_block));
        } else if (customerList.get(position).getStatus().equalsIgnoreCase("1") || customerList.get(position).getStatus().equalsIgnoreCase("2")) {
            holder.moreButton.setVisibility(View.GONE);
            holder.PolicyStatusTV.setText(activity.getString(R.string.Install));
            holder.PolicyStatusTV.setTextSize(12);
            holder.PolicyStatusIV.setImageDrawable(activity.getDrawable(R.drawable.ic_done));
            holder.PolicyStatusTV.setTextColor(activity.getResources().getColor(R.color.black));

            // Only the first data entry is read. lock_status "0" shows unlocked in black, and any
            // other value, for example "1", shows locked in redColor.
            if (customerList.get(position).getData() != null && customerList.get(position).getData().size() > 0) {
                holder.LockStatusPart.setVisibility(View.VISIBLE);
                if (customerList.get(position).getData().get(0).getLock_status().equalsIgnoreCase("0")) {
                    holder.LockStatusIV.setImageDrawable(activity.getDrawable(R.drawable.ic_unlock));
                    holder.LockStatusTV.setText(activity.getString(R.string.Unlocked));
                    holder.LockStatusTV.setTextColor(activity.getResources().getColor(android.R.color.black));
                    holder.LockStatusTV.setTextSize(12);
                    holder.moreButton.setVisibility(View.GONE);
                } else {
                    holder.LockStatusIV.setImageDrawable(activity.getDrawable(R.drawable.ic_lock));
                    holder.LockStatusTV.setText(activity.getString(R.string.Locked));
                    holder.LockStatusTV.setTextColor(activity.getResources().getColor(R.color.redColor));
                    holder.LockStatusTV.setTextSize(12);
                    holder.moreButton.setVisibility(View.GONE);
                }
            } else {
                // With no data the lock badge is hidden, but the installed policy badge stays.
                holder.LockStatusPart.setVisibility(View.GONE);
            }

        } else if (customerList.get(position).getStatus().equalsIgnoreCase("3")) {
            holder.PolicyStatusTV.setText(activity.getString(R.string.Unclaimed));
            holder.PolicyStatusTV.setTextSize(12);
            holder.moreButton.setVisibility(View.GONE);
            holder.PolicyStatusIV.setImageDrawable(activity.getDrawable(R.drawable.ic_close));
            holder.PolicyStatusTV.setTextColor(activity.getResources().getColor(android.R.color.black));
            holder.LockStatusPart.setVisibility(View.GONE);
        }

        // A blank app type clears AppType. "1" shows Product2, and any other non-blank value shows
        // Product1.
        if(!customerList.get(position).getApp_type().trim().equals("")) {
            if(customerList.get(position).getApp_type().equals("1"))
                holder.AppType.setText(activity.getString(R.string.Product2));
            else
                holder.AppType.setText(activity.getString(R.string.Product1));
        } else {
            holder.AppType.setText("");
        }

        // The listener keeps the bind-time position and reads customerList at that index when
        // tapped. Status "0", or a record with an empty or null data list, gets the enrol dialog
        // instead of the details screen.
        holder.ViewCustomerDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerList.get(position).getStatus().equalsIgnoreCase("0")) {
                    loadDialog();
                } else {
                    if (customerList.get(position).getData() != null && customerList.get(position).getData().size() > 0) {
                        Intent intent = new Intent(activity, CustomerDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole record is passed as a Serializable under "CustomerDetails",
                        // the same key the edit menu items use.
                        bundle.putSerializable("CustomerDetails", customerList.get(position));
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        // Called right after startActivity so the slide animations apply to this
                        // transition.
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                    } else {
                        loadDialog();
                    }
                }
            }
        });
        // The popup is only reachable on rows where the button is visible, which after binding
        // means status "0" rows.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v,position);
            }
        });
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; only OK closes it, because an
     * AlertDialog button dismisses the dialog after its empty listener runs.
     */
    private void loadDialog() {
        new AlertDialog.Builder(activity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(activity.getString(R.string.EnrollTitle))
                .setMessage(activity.getString(R.string.EnrollDesc))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        // Follows whichever list is current, so setData changes the count on the next layout.
        return customerList.size();
    }

    // Method to show the PopupMenu
    private void showPopupMenu(View view, int position) {
        // Create a PopupMenu and inflate the menu layout
        PopupMenu popupMenu = new PopupMenu(activity, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        // The item ids checked in the click listener come from this menu resource.
        inflater.inflate(R.menu.custom_more_button_menu, popupMenu.getMenu());

        // Set item click listener
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();

                // Opens AddCustomerActivity in edit mode with the record; request code 10 tells
                // its result apart in the host activity.
                if (itemId == R.id.edit_imei) {
                    Intent intent = new Intent(activity, AddCustomerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CustomerDetails", customerList.get(position));
                    intent.putExtra("EDIT", true);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 10);
                    activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                    return true;
                }else if (itemId == R.id.edit_emi) {
                    Intent intent = new Intent(activity, UpdateCustomerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CustomerDetails", customerList.get(position));
                    intent.putExtra("IMEI", customerList.get(position).getImei_slot());
                    intent.putExtra("Flag", true);
                    intent.putExtra("IMEI2", customerList.get(position).getImei_slot2());
                    intent.putExtra("app_type", customerList.get(position).getApp_type());
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 11);
                    activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                    return true;
                }
                else if (itemId == R.id.edit_signature) {
                    // Both flags are 2 when the field is non-null, non-empty and not the literal
                    // "null" in any case, else 1. For example "NULL" gives 1, and "sig.png" gives
                    // 2.
                    int signature_flag = customerList.get(position).getSignature_pic() != null
                            && !customerList.get(position).getSignature_pic().equalsIgnoreCase("null")
                            && !customerList.get(position).getSignature_pic().isEmpty() ? 2 : 1;
                    int product_flag = customerList.get(position).getProduct_price() != null
                            && !customerList.get(position).getProduct_price().equalsIgnoreCase("null")
                            && !customerList.get(position).getProduct_price().isEmpty() ? 2 : 1;
                    Intent intent = new Intent(activity, SignatureCustomerActivity.class);
                    intent.putExtra("BeforeInactive", true);
                    intent.putExtra("CustomerID", customerList.get(position).getId());
                    intent.putExtra("SignatureFlag", signature_flag);
                    intent.putExtra("SignaturePath", customerList.get(position).getSignature_pic());
                    intent.putExtra("IMEI", customerList.get(position).getImei_slot());
                    intent.putExtra("IMEI2", customerList.get(position).getImei_slot2());
                    intent.putExtra("app_type", customerList.get(position).getApp_type());
                    // The extra is always a String, either the price or "" when product_flag is 1.
                    if(product_flag == 2)
                        intent.putExtra("product_price", customerList.get(position).getProduct_price());
                    else
                        intent.putExtra("product_price", "");
                    // Request code 12; "BeforeInactive" is always true from this menu.
                    activity.startActivityForResult(intent, 12);
                    activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                    return true;
                }
                else if (itemId == R.id.edit_qr_code) {
                    // Started without a result code, so the host activity is not called back when
                    // the QR screen closes.
                    Intent intent = new Intent(activity, GenerateCodeActivity.class);
                    intent.putExtra("CustomerID", customerList.get(position).getId());
                    intent.putExtra("IMEI", customerList.get(position).getImei_slot());
                    intent.putExtra("IMEI2", customerList.get(position).getImei_slot2());
                    intent.putExtra("app_type", customerList.get(position).getApp_type());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                    return true;
                }
                // Returning false for any other id leaves the click to the popup's default
                // handling.
                return false;
            }
        });

        // Show the PopupMenu
        popupMenu.show();
    }


}

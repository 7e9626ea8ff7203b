/*
 * Lists customers as selectable rows for bulk lock and unlock. Selection is kept in each
 * CustomerResult's selected flag rather than in the adapter, so it survives rebinding and is seen
 * by anyone holding the same objects. Tapping a row flips its flag, redraws that card and calls
 * OnMultipleLock on the host activity, which can then ask isAnySelected or take the chosen rows
 * from getList. selectAll and unselectAll set every flag and redraw the whole list.
 */
package com.sydavex.keygen.digigoadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;

import java.util.ArrayList;

public class MultipleLockUnlockAdapter extends RecyclerView.Adapter<MultipleLockUnlockAdapter.MyViewHolder> {
    private Activity activity;
    private ArrayList<CustomerResult> customerList;
    /**
     * The host activity itself, cast in the constructor and told after each tap.
     */
    private MultipleLock multipleLock;

    public MultipleLockUnlockAdapter(Activity activity, ArrayList<CustomerResult> customerList) {
        this.activity = activity;
        this.customerList = customerList;
        // The host activity must implement MultipleLock, or this cast throws ClassCastException at
        // construction.
        multipleLock = (MultipleLock) activity;
    }

    /**
     * Builds a new list of the selected rows in list order, so changes to the returned list do not
     * touch the adapter's list; it is empty when nothing is selected.
     */
    public ArrayList<CustomerResult> getList() {
        ArrayList<CustomerResult> customerResultArrayList = new ArrayList<>();
        for (int i = 0; i < customerList.size(); i++) {
            if (customerList.get(i).isSelected()) {
                customerResultArrayList.add(customerList.get(i));
            }
        }
        return customerResultArrayList;
    }

    /**
     * Changes the flags on the shared objects, so the caller's list sees the selection too.
     */
    public void selectAll() {
        for (int i = 0; i < customerList.size(); i++) {
            customerList.get(i).setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void unselectAll() {
        for (int i = 0; i < customerList.size(); i++) {
            customerList.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Selection comes from the flags inside the new objects, so rows from a fresh list start
     * unselected unless their flags are already set.
     */
    public void setData(ArrayList<CustomerResult> customerList) {
        this.customerList = customerList;
        notifyDataSetChanged();
    }

    /**
     * Returns true as soon as any one item is selected, and false for an empty list.
     */
    public boolean isAnySelected() {
        boolean selected = false;
        for (int i = 0; i < customerList.size(); i++) {
            if (customerList.get(i).isSelected()) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lockunlock_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.FullName.setText(customerList.get(position).getFullname());
        holder.Email.setText(customerList.get(position).getEmail());
        holder.Mobile.setText(customerList.get(position).getMobile());
        holder.IMEI.setText(customerList.get(position).getImei_slot());
        // This card shows the created date in the PurchaseDate view.
        holder.PurchaseDate.setText(customerList.get(position).getCreated_date());
        holder.Code.setText(customerList.get(position).getRegistration_no());

        // The same status rules as the EMI list, except that no status text is shown and the lock
        // row also gets a background for its locked or unlocked state.
        if (customerList.get(position).getStatus().equalsIgnoreCase("0")) {
            holder.LockStatusPart.setVisibility(View.GONE);
        } else if (customerList.get(position).getStatus().equalsIgnoreCase("1") || customerList.get(position).getStatus().equalsIgnoreCase("2")) {
            if (customerList.get(position).getData() != null) {
                if (customerList.get(position).getData().size() > 0) {
                    holder.LockStatusPart.setVisibility(View.VISIBLE);
                    if (customerList.get(position).getData().get(0).getLock_status().equalsIgnoreCase("0")) {
                        holder.LockStatusIV.setImageDrawable(activity.getDrawable(R.drawable.ic_unlock));
                        holder.LockStatusTV.setText(activity.getString(R.string.Unlocked));
                        holder.LockStatusTV.setTextColor(activity.getResources().getColor(android.R.color.black));
                        holder.LockStatusPart.setBackground(activity.getResources().getDrawable(R.drawable.unlocked_background));
                    } else {
                        holder.LockStatusIV.setImageDrawable(activity.getDrawable(R.drawable.ic_lock));
                        holder.LockStatusTV.setText(activity.getString(R.string.Locked));
                        holder.LockStatusTV.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
                        holder.LockStatusPart.setBackground(activity.getResources().getDrawable(R.drawable.inactive_background));
                    }
                } else {
                    holder.LockStatusPart.setVisibility(View.GONE);
                }
            } else {
                holder.LockStatusPart.setVisibility(View.GONE);
            }
        } else if (customerList.get(position).getStatus().equalsIgnoreCase("3")) {
            holder.LockStatusPart.setVisibility(View.GONE);
        }

        // Set on every bind because holders are recycled; without it a reused card would keep the
        // highlight of the row it showed before.
        if (customerList.get(position).isSelected()) {
            holder.item.setBackgroundDrawable(activity.getDrawable(R.drawable.box_details_bgs));
        } else {
            holder.item.setBackgroundColor(activity.getColor(R.color.cardbgcolor));
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and repaints only this card instead of notifying the adapter, so
                // the rest of the list is not rebound.
                customerList.get(position).setSelected(!customerList.get(position).isSelected());
                if (customerList.get(position).isSelected()) {
                    holder.item.setBackgroundDrawable(activity.getDrawable(R.drawable.box_details_bgs));
                } else {
                    holder.item.setBackgroundColor(activity.getColor(R.color.cardbgcolor));
                }
                // Called after the flag changes, so a host that reads isAnySelected or getList
                // here sees the new state.
                multipleLock.OnMultipleLock();
            }
        });
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    /**
     * Implemented by the host activity to react whenever the selection changes.
     */
    public interface MultipleLock {
        void OnMultipleLock();
    }

    /**
     * Caches each card's views once per inflation so binds only set values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView FullName;
        private TextView Email;
        private TextView Mobile;
        private TextView PurchaseDate;
        private ImageView LockStatusIV;
        private TextView LockStatusTV;
        private TextView IMEI;
        private TextView Code;
        private LinearLayout LockStatusPart;
        private ImageView Selected, UnSelected;
        private RelativeLayout item;

        public MyViewHolder(View v) {
            super(v);
            FullName = v.findViewById(R.id.FullName);
            Email = v.findViewById(R.id.Email);
            Mobile = v.findViewById(R.id.Mobile);
            PurchaseDate = v.findViewById(R.id.PurchaseDate);
            LockStatusIV = v.findViewById(R.id.LockStatusIV);
            LockStatusTV = v.findViewById(R.id.LockStatusTV);
            IMEI = v.findViewById(R.id.IMEI);
            Code = v.findViewById(R.id.Code);
            LockStatusPart = v.findViewById(R.id.LockStatusPart);
            item = v.findViewById(R.id.item);
        }
    }
}

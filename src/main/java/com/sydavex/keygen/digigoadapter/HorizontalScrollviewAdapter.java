/*
 * Supplies the pages of a horizontal menu: each of the seven titles gets a card with a button, and
 * the button opens the screen that matches its position. The title order in the titles array must
 * match the switch cases in onBindViewHolder, since the position picks both the label and the
 * target screen. The add-customer screen is started for a result with ADD_RESULT, while every
 * other entry is a plain start, and each start is followed by the same slide transition.
 */
package com.sydavex.keygen.digigoadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sydavex.keygen.R;
import com.sydavex.keygen.digigoactivity.AddCustomerActivity;
import com.sydavex.keygen.digigoactivity.AdvertisementActivity;
import com.sydavex.keygen.digigoactivity.CustomerListActivity;
import com.sydavex.keygen.digigoactivity.MpinSetActivity;
import com.sydavex.keygen.digigoactivity.MultipleLockUnlockList;
import com.sydavex.keygen.digigoactivity.ProfileActivity;
import com.sydavex.keygen.digigoactivity.TopUpHistoryActivity;

public class HorizontalScrollviewAdapter extends RecyclerView.Adapter<HorizontalScrollviewAdapter.Holder> {
    /**
     * The request code the host activity's result handler gets back from the add-customer screen.
     */
    public static final int ADD_RESULT = 10;
    private ViewPager2 viewPager2;
    /**
     * Index i is shown on page i and opens case i below, so reordering this array also requires
     * reordering the cases.
     */
    private final int[] titles = {R.string.add_customer, R.string.customer_list, R.string.Multiple_LockUnlock_List, R.string.top_up_history, R.string.SendAdvertisement, R.string.Profile, R.string.m_pin};
    private Context context;
    private Activity activity;

    public HorizontalScrollviewAdapter(ViewPager2 viewPager2, Activity activity) {
        this.viewPager2 = viewPager2;
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_scroll_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Takes a string resource id, so the text follows the device locale.
        holder.textView.setText(titles[position]);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                switch (position) {
                    case 0:
                        // The application context only supplies the package for the explicit
                        // Intent; the start itself goes through the activity.
                        intent = new Intent(activity.getApplicationContext(), AddCustomerActivity.class);
                        intent.putExtra("EDIT", false);
                        // Started for a result so the host can react when a customer has been
                        // added.
                        activity.startActivityForResult(intent, ADD_RESULT);
                        // Called right after the start so the slide animation applies to this
                        // transition.
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                        break;
                    case 1:
                        intent = new Intent(activity.getApplicationContext(), CustomerListActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                        break;
                    case 2:
                        intent = new Intent(activity.getApplicationContext(), MultipleLockUnlockList.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                        break;
                    case 3:
                        intent = new Intent(activity.getApplicationContext(), TopUpHistoryActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                        break;
                    case 4:
                        intent = new Intent(activity.getApplicationContext(), AdvertisementActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                        break;
                    case 5:
                        intent = new Intent(activity.getApplicationContext(), ProfileActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                        break;
                    case 6:
                        intent = new Intent(activity.getApplicationContext(), MpinSetActivity.class);
                        // The only case that passes ChangeMpin, set to true.
                        intent.putExtra("ChangeMpin", true);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count equals the title count, so positions run from 0 to 6 and each one has both a
        // title and a case.
        return titles.length;
    }

    /**
     * Declares its own ADD_RESULT, also 10; starting the add-customer screen uses the adapter's
     * constant.
     */
    class Holder extends RecyclerView.ViewHolder {
        private TextView textView;
        private AppCompatButton button;
        public static final int ADD_RESULT = 10;

        public Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
            button = itemView.findViewById(R.id.submit_button);
        }
    }
}

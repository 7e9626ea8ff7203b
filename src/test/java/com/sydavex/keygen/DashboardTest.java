/*
 * Robolectric test of the dashboard's seven ViewPager2 cards, where each card's submit button must
 * start its own screen. ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the
 * test reaches each page's view holder through that child. The expected screens are listed in page
 * order.
 */
package com.sydavex.keygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sydavex.keygen.digigoactivity.AddCustomerActivity;
import com.sydavex.keygen.digigoactivity.AdvertisementActivity;
import com.sydavex.keygen.digigoactivity.CustomerListActivity;
import com.sydavex.keygen.digigoactivity.MpinSetActivity;
import com.sydavex.keygen.digigoactivity.MultipleLockUnlockList;
import com.sydavex.keygen.digigoactivity.NewDashBoardActivity;
import com.sydavex.keygen.digigoactivity.ProfileActivity;
import com.sydavex.keygen.digigoactivity.TopUpHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends StandInTest {

    @Test
    public void eachPageStartsItsScreen() throws Exception {
        ActivityController<NewDashBoardActivity> controller = Robolectric.buildActivity(NewDashBoardActivity.class).setup();
        NewDashBoardActivity activity = controller.get();
        ViewPager2 viewPager = activity.findViewById(R.id.viewPager);
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        Class<?>[] screens = {AddCustomerActivity.class, CustomerListActivity.class, MultipleLockUnlockList.class,
                TopUpHistoryActivity.class, AdvertisementActivity.class, ProfileActivity.class, MpinSetActivity.class};
        // Checks that the pager has exactly one page per expected screen, so the loop covers every
        // card.
        assertEquals(screens.length, viewPager.getAdapter().getItemCount());
        ShadowActivity shadow = shadowOf(activity);
        for (int page = 0; page < screens.length; page++) {
            // Jumps to the page without smooth scrolling, then idles the main looper so the page
            // is bound and findViewHolderForAdapterPosition finds it.
            viewPager.setCurrentItem(page, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(page);
            holder.itemView.findViewById(R.id.submit_button).performClick();
            Intent started;
            // The first card starts the add-customer screen for result with request code 10. EDIT
            // defaults to true in the check, so the assertion fails unless the intent carries EDIT
            // false.
            if (page == 0) {
                ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
                assertEquals(10, forResult.requestCode);
                started = forResult.intent;
                assertFalse(started.getBooleanExtra("EDIT", true));
            } else {
                started = shadow.getNextStartedActivity();
            }
            assertEquals(screens[page].getName(), started.getComponent().getClassName());
            // The last card opens the MPIN screen in change mode.
            if (page == 6) {
                assertTrue(started.getBooleanExtra("ChangeMpin", false));
            }
        }
        // The EMI list on the dashboard stays visible after all the card clicks.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.EMIRV).getVisibility());
    }
}

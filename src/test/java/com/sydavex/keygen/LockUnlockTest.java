/*
 * Robolectric tests of MultipleLockUnlockList. Tapping rows or the select-all checkbox toggles the
 * selection, and the Lock and Unlock buttons are shown only while at least one row is selected.
 * Lock sends the selected device ids with lock_status "1", and the list then reloads. open() seeds
 * two enrolled customers and waits for both rows to be laid out.
 */
package com.sydavex.keygen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.keygen.digigoactivity.MultipleLockUnlockList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LockUnlockTest extends StandInTest {

    private MultipleLockUnlockList open() throws Exception {
        enrolledCustomer("First", "200", "201", "2027-01-05");
        enrolledCustomer("Second", "300", "301", "2027-01-05");
        MultipleLockUnlockList activity = Robolectric.buildActivity(MultipleLockUnlockList.class).setup().get();
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.CustomerRV)).getChildCount() == 2);
        return activity;
    }

    private static View row(MultipleLockUnlockList activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.CustomerRV)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void selectingRowsAndSelectAllDriveTheActions() throws Exception {
        MultipleLockUnlockList activity = open();
        View lock = activity.findViewById(R.id.Lock);
        assertEquals(View.GONE, lock.getVisibility());
        // Each tap on a row toggles its selection: the first tap shows both buttons and the second
        // hides them again.
        row(activity, 0).findViewById(R.id.item).performClick();
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Unlock).getVisibility());
        row(activity, 0).findViewById(R.id.item).performClick();
        assertEquals(View.GONE, lock.getVisibility());

        // The checkbox toggles all rows the same way: checking shows the buttons and unchecking
        // hides them.
        activity.findViewById(R.id.checkBox1).performClick();
        assertEquals(View.VISIBLE, lock.getVisibility());
        activity.findViewById(R.id.checkBox1).performClick();
        assertEquals(View.GONE, lock.getVisibility());
        // Clicking Lock with nothing selected shows the "select at least one item" toast.
        lock.performClick();
        assertEquals(activity.getString(R.string.PleaseSelectatleastoneitem), latestToast());
    }

    @Test
    public void lockSendsTheSelectedDevicesAndTheListShowsThemLocked() throws Exception {
        MultipleLockUnlockList activity = open();
        // Only the second row is selected, so device_ids holds just that customer's first device
        // id.
        row(activity, 1).findViewById(R.id.item).performClick();
        activity.findViewById(R.id.Lock).performClick();
        waitUntil(() -> "Devices locked".equals(latestToast()));
        assertEquals(customer("2").getData().get(0).getId(), server.lastRequest("lock_unlock_devices").get("device_ids"));
        assertEquals("1", server.lastRequest("lock_unlock_devices").get("lock_status"));

        String locked = activity.getString(R.string.Locked);
        // After the lock, the reloaded list shows only row 1 as locked, and the cleared selection
        // hides Lock again.
        waitUntil(() -> locked.equals(((TextView) row(activity, 1).findViewById(R.id.LockStatusTV)).getText().toString()));
        assertEquals(activity.getString(R.string.Unlocked), ((TextView) row(activity, 0).findViewById(R.id.LockStatusTV)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.Lock).getVisibility());
    }
}

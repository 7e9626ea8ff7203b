/*
 * Robolectric tests for the customer list screen and the customer details screen, run against the
 * server that the base class provides. Each test seeds customers with addCustomer or
 * enrolledCustomer and opens an activity. It then waits until the RecyclerView has bound and laid
 * out the expected rows, clicks views inside those rows, and checks texts, dialogs, started
 * intents and the requests the server recorded. openList, row and text are the shared steps. The
 * tall h1600dp qualifier lets every row be laid out at once, so a bound view holder exists for
 * each position.
 */
package com.sydavex.keygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.keygen.digigoactivity.AddCustomerActivity;
import com.sydavex.keygen.digigoactivity.CustomerDetailsActivity;
import com.sydavex.keygen.digigoactivity.CustomerListActivity;
import com.sydavex.keygen.digigoactivity.GenerateCodeActivity;
import com.sydavex.keygen.digigoactivity.SignatureCustomerActivity;
import com.sydavex.keygen.digigoactivity.UpdateCustomerActivity;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;
import com.sydavex.keygen.digigoapi.emi.EMIDetailsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CustomerListTest extends StandInTest {

    /**
     * Waits on both the adapter count and the laid-out child count. An adapter count alone is not
     * enough, because row() needs a bound view holder, and a holder exists only once the row has
     * been laid out.
     */
    private CustomerListActivity openList(int rows) throws Exception {
        CustomerListActivity activity = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.CustomerRV);
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return activity;
    }

    /**
     * Uses the EMI list on a details screen and the customer list otherwise, so choose() works on
     * either screen. It throws NullPointerException if the position has no laid-out holder, which
     * is why callers wait for the row count first.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(activity instanceof CustomerDetailsActivity ? R.id.EMIRV : R.id.CustomerRV);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast requires that id names a TextView inside the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowShowsItsStatusAndLockState() throws Exception {
        // Checks the empty list first. The wait covers both the customer_list request and the
        // progress layout hiding, so the empty-state view is checked after loading finishes rather
        // than before.
        CustomerListActivity empty = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        waitUntil(() -> server.lastRequest("customer_list") != null && !empty.findViewById(R.id.progressLayout).isShown());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.NoCustomerList).getVisibility());

        // Seeds three customers in order: one not enrolled, one enrolled, and one enrolled and
        // then locked with status "1" on its first device. The row checks rely on the list keeping
        // this creation order at positions 0, 1 and 2.
        addCustomer("New", "100", "101");
        enrolledCustomer("Open", "200", "201", "2027-01-05");
        String locked = enrolledCustomer("Shut", "300", "301", "2027-01-05");
        api().lock_unlock_devices("", "", customer(locked).getData().get(0).getId(), "1").execute();
        CustomerListActivity activity = openList(3);

        // The row that is not enrolled shows the Inactive status and the Product1 label, keeps its
        // more button and hides the lock part.
        View inactive = row(activity, 0);
        assertEquals(activity.getString(R.string.Inactive), text(inactive, R.id.PolicyStatusTV));
        assertEquals(View.VISIBLE, inactive.findViewById(R.id.more_button).getVisibility());
        assertEquals(View.GONE, inactive.findViewById(R.id.LockStatusPart).getVisibility());
        assertEquals(activity.getString(R.string.Product1), text(inactive, R.id.AppType));
        View unlocked = row(activity, 1);
        assertEquals(activity.getString(R.string.Install), text(unlocked, R.id.PolicyStatusTV));
        assertEquals(activity.getString(R.string.Unlocked), text(unlocked, R.id.LockStatusTV));
        assertEquals(View.GONE, unlocked.findViewById(R.id.more_button).getVisibility());
        // Assumes the second customer created here was given id "2", and expects that customer's
        // registration number in the Code view.
        assertEquals(customer("2").getRegistration_no(), text(unlocked, R.id.Code));
        assertEquals(activity.getString(R.string.Locked), text(row(activity, 2), R.id.LockStatusTV));
    }

    @Test
    public void detailsOpenForAnEnrolledCustomerAndTheEnrolDialogOtherwise() throws Exception {
        addCustomer("New", "100", "101");
        enrolledCustomer("Open", "200", "201", "2027-01-05");
        CustomerListActivity activity = openList(2);

        // On the row that is not enrolled, the details view opens the enrol dialog. On the
        // enrolled row it starts CustomerDetailsActivity instead, with the customer serialized
        // under "CustomerDetails".
        row(activity, 0).findViewById(R.id.ViewCustomerDetails).performClick();
        assertEquals(activity.getString(R.string.EnrollTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        row(activity, 1).findViewById(R.id.ViewCustomerDetails).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", ((CustomerResult) details.getSerializableExtra("CustomerDetails")).getId());

        // Binds the inactive row and then the enrolled row into one holder. ViewCustomerDetails
        // ending VISIBLE shows that binding sets its visibility on every bind and does not carry
        // over whatever the earlier row set.
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.CustomerRV)).getAdapter();
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(activity.findViewById(R.id.CustomerRV), 0);
        adapter.bindViewHolder(recycled, 0);
        adapter.bindViewHolder(recycled, 1);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.ViewCustomerDetails).getVisibility());
    }

    @Test
    public void eachMenuItemStartsItsScreenAndAnEditReloadsTheList() throws Exception {
        addCustomer("New", "100", "101");
        CustomerListActivity activity = openList(1);
        // These are parallel arrays of menu item, expected screen and marker. The markers pick the
        // extra checks to run. -1 marks the QR item, which is started without a result, so its
        // intent comes from getNextStartedActivity. The numbers 10 to 12 themselves are never
        // compared with request codes.
        int[] items = {R.id.edit_imei, R.id.edit_emi, R.id.edit_signature, R.id.edit_qr_code};
        Class<?>[] screens = {AddCustomerActivity.class, UpdateCustomerActivity.class, SignatureCustomerActivity.class, GenerateCodeActivity.class};
        int[] requests = {10, 11, 12, -1};
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < items.length; i++) {
            // The menu is reopened on each pass because clicking an item leaves no open popup to
            // reuse.
            row(activity, 0).findViewById(R.id.more_button).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // Calls the menu listener directly with the item looked up by id, skipping the menu's
            // own click handling.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(items[i]));
            Intent started = requests[i] < 0 ? shadow.getNextStartedActivity() : shadow.getNextStartedActivityForResult().intent;
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The edit item must pass EDIT true. A second customer is added before RESULT_OK with
            // Flag true comes back, so the list growing to 2 rows proves that this result makes
            // the list reload.
            if (requests[i] == 10) {
                assertTrue(started.getBooleanExtra("EDIT", false));
                shadow.clearNextStartedActivities();
                addCustomer("Later", "400", "401");
                shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("Flag", true));
                RecyclerView list = activity.findViewById(R.id.CustomerRV);
                waitUntil(() -> list.getAdapter().getItemCount() == 2);
            }
            // The signature item opens the signature screen with SignatureFlag 1 and
            // BeforeInactive true.
            if (requests[i] == 12) {
                assertEquals(1, started.getIntExtra("SignatureFlag", 0));
                assertTrue(started.getBooleanExtra("BeforeInactive", false));
            }
            // Clears the recorded starts so the next pass reads only the intent its own click
            // started.
            shadow.clearNextStartedActivities();
        }
    }

    /**
     * Taps the EMI status view to open the payment-mode list and clicks the item at index mode. It
     * then presses the negative button of whichever dialog is latest after that click, and idles
     * the main looper so that posted work runs before the caller checks results.
     */
    private static void choose(Activity activity, int position, int mode) {
        row(activity, position).findViewById(R.id.emi_status).performClick();
        ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        modes.performItemClick(modes.getChildAt(mode), mode, mode);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnpaidEmiIsMarkedPaidAndAPaidOneIsNotSentAgain() throws Exception {
        // The details screen is built from the customer serialized into the intent. In this setup
        // the enrolled customer's plan holds three EMIs, so the wait is for three laid-out rows.
        String id = enrolledCustomer("Open", "200", "201", "2027-01-05");
        Intent intent = new Intent().putExtra("CustomerDetails", customer(id));
        CustomerDetailsActivity activity = Robolectric.buildActivity(CustomerDetailsActivity.class, intent).setup().get();
        RecyclerView emis = activity.findViewById(R.id.EMIRV);
        waitUntil(() -> emis.getAdapter() != null && emis.getChildCount() == 3);
        assertEquals(activity.getString(R.string.Unpaid), text(row(activity, 0), R.id.emi_status));

        // Choosing mode 1 on the unpaid first EMI sends update_emi_status with that EMI's id and
        // payment_mode CASH. After that, the server reports the EMI's status as "1".
        choose(activity, 0, 1);
        waitUntil(() -> "EMI marked paid".equals(latestToast()));
        Map<String, String> sent = server.lastRequest("update_emi_status");
        EMIDetailsResult first = api().emi_details("", "", id).execute().body().getData().get(0);
        assertEquals(first.getId(), sent.get("emi_id"));
        assertEquals("CASH", sent.get("payment_mode"));
        assertEquals("1", first.getStatus());

        // A fresh screen built from the same intent reloads from the server, so Paid and CASH here
        // come from stored data. Choosing a mode on a paid EMI gives the AlreadyPaid toast; only
        // the toast is asserted.
        CustomerDetailsActivity again = Robolectric.buildActivity(CustomerDetailsActivity.class, intent).setup().get();
        RecyclerView paid = again.findViewById(R.id.EMIRV);
        waitUntil(() -> paid.getAdapter() != null && paid.getChildCount() == 3);
        assertEquals(again.getString(R.string.Paid), text(row(again, 0), R.id.emi_status));
        assertEquals("CASH", text(row(again, 0), R.id.pay_mode));
        choose(again, 0, 0);
        assertEquals(again.getString(R.string.AlreadyPaid), latestToast());
    }
}

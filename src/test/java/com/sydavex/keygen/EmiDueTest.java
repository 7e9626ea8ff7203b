/*
 * Robolectric tests of the dashboard's list of due EMIs. Rows show the days left until the EMI
 * date, counted from today, and a tap on a row opens the customer's details. The alert button
 * opens a dialog whose amount goes out in send_emialert. Rows with no EMI date or no device show
 * the enrol dialog instead. row() waits for the count and for layout before it returns a holder.
 * alert() resets toasts first, so its wait can only be ended by the new toast.
 */
package com.sydavex.keygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydavex.keygen.digigoactivity.CustomerDetailsActivity;
import com.sydavex.keygen.digigoactivity.NewDashBoardActivity;
import com.sydavex.keygen.digigoadapter.EmiDueListAdapter;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class EmiDueTest extends StandInTest {

    /**
     * Waits until the adapter count and the laid-out children both equal rows, then returns the
     * bound view at position. Without that wait the holder could be null.
     */
    private static View row(NewDashBoardActivity activity, int rows, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.EMIRV);
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Resets toasts first, so an earlier "EMI alert sent" toast cannot end this wait before the
     * new request is done.
     */
    private void alert(View row, String amount) throws Exception {
        ShadowToast.reset();
        row.findViewById(R.id.alert).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_emiAmount)).setText(amount);
        dialog.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "EMI alert sent".equals(latestToast()));
    }

    @Test
    public void dueRowsShowTheDaysRemainingAndReloadOnResume() throws Exception {
        // A due date two days ahead shows "2 Days Remaining". The customer who is not enrolled is
        // left out of the list, which is why only 1 row is expected.
        enrolledCustomer("Soon", "200", "201", LocalDate.now().plusDays(2).toString());
        addCustomer("NotEnrolled", "300", "301");
        ActivityController<NewDashBoardActivity> controller = Robolectric.buildActivity(NewDashBoardActivity.class).setup();
        View soon = row(controller.get(), 1, 0);
        assertEquals("2 Days Remaining", ((TextView) soon.findViewById(R.id.RemainingDate)).getText().toString());

        // The overdue customer is added after the screen starts, and pause then resume makes it
        // reload. The overdue customer appears at position 0 with "-3 Days Remaining".
        enrolledCustomer("Late", "400", "401", LocalDate.now().minusDays(3).toString());
        controller.pause().resume();
        View late = row(controller.get(), 2, 0);
        assertEquals("-3 Days Remaining", ((TextView) late.findViewById(R.id.RemainingDate)).getText().toString());
    }

    @Test
    public void anAlertSendsItsAmountAndZeroOrNoNumberIsSentEmpty() throws Exception {
        String id = enrolledCustomer("Soon", "200", "201", "2027-01-05");
        String device = customer(id).getData().get(0).getId();
        NewDashBoardActivity activity = Robolectric.buildActivity(NewDashBoardActivity.class).setup().get();
        View row = row(activity, 1, 0);

        // 500 is sent unchanged, together with the customer's first device id. Both "0" and "."
        // are sent as an empty emi_amount. The 500 sent between them makes sure the "." check is
        // not reading the earlier empty value.
        alert(row, "500");
        assertEquals(device, server.lastRequest("send_emialert").get("device_id"));
        assertEquals("500", server.lastRequest("send_emialert").get("emi_amount"));
        alert(row, "0");
        assertEquals("", server.lastRequest("send_emialert").get("emi_amount"));
        alert(row, "500");
        alert(row, ".");
        assertEquals("", server.lastRequest("send_emialert").get("emi_amount"));
    }

    @Test
    public void rowsWithoutADateOrADeviceGetTheEnrolDialog() throws Exception {
        enrolledCustomer("Soon", "200", "201", "2027-01-05");
        NewDashBoardActivity activity = Robolectric.buildActivity(NewDashBoardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.EMIRV);
        // Waits for the server's list first, so that the load cannot finish later and replace the
        // rows injected by setData.
        row(activity, 1, 0);
        ((EmiDueListAdapter) list.getAdapter()).setData(new Gson().fromJson(
                "[{'id':'8','status':'1','emi_date':''},{'id':'9','status':'0','emi_date':'2027-01-05','data':[]}]",
                new TypeToken<ArrayList<CustomerResult>>() {}.getType()));
        // The first injected row has an empty emi_date. Its RemainingDate stays empty, and tapping
        // the row opens the enrol dialog.
        View undated = row(activity, 2, 0);
        assertEquals("", ((TextView) undated.findViewById(R.id.RemainingDate)).getText().toString());
        undated.performClick();
        assertEquals(activity.getString(R.string.EnrollTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // The second injected row has a date but an empty device list. Saving an alert for it
        // opens the enrol dialog, and no send_emialert request is recorded.
        row(activity, 2, 1).findViewById(R.id.alert).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_emiAmount)).setText("500");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.EnrollTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(server.lastRequest("send_emialert"));
    }

    @Test
    public void aRowOpensTheDetailsScreen() throws Exception {
        String id = enrolledCustomer("Soon", "200", "201", "2027-01-05");
        NewDashBoardActivity activity = Robolectric.buildActivity(NewDashBoardActivity.class).setup().get();
        // Tapping a due row starts the details screen with that customer's serialized record.
        row(activity, 1, 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, ((CustomerResult) details.getSerializableExtra("CustomerDetails")).getId());
    }
}

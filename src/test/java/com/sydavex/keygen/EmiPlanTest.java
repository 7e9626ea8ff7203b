/*
 * Robolectric tests of the EMI plan form in UpdateCustomerActivity. When it is opened with a
 * CustomerID after a new customer is added, saving the plan finishes and starts the signature
 * screen. When it is opened with a serialized customer from the list menu, the form is prefilled,
 * the plan is replaced and RESULT_OK is returned with Flag true. An empty field shows its own
 * toast and sends nothing. fill sets all four fields in form order.
 */
package com.sydavex.keygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sydavex.keygen.digigoactivity.SignatureCustomerActivity;
import com.sydavex.keygen.digigoactivity.UpdateCustomerActivity;
import com.sydavex.keygen.digigoapi.emi.EMIDetailsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EmiPlanTest extends StandInTest {

    private static void fill(Activity a, String price, String count, String amount, String date) {
        ((EditText) a.findViewById(R.id.ProductPrice)).setText(price);
        ((EditText) a.findViewById(R.id.NoOfEmi)).setText(count);
        ((EditText) a.findViewById(R.id.MonthlyEMIAmount)).setText(amount);
        ((EditText) a.findViewById(R.id.EMIDueDate)).setText(date);
    }

    @Test
    public void afterAddThePlanIsSavedAndTheSignatureIsNext() throws Exception {
        String id = addCustomer("Asha", "111", "222");
        Intent intent = new Intent().putExtra("CustomerID", id).putExtra("IMEI", "111").putExtra("IMEI2", "222")
                .putExtra("Flag", true).putExtra("app_type", "1");
        UpdateCustomerActivity activity = Robolectric.buildActivity(UpdateCustomerActivity.class, intent).setup().get();
        // A plan of 15000 split into 3 EMIs of 5000 from 2027-01-05 gives monthly dates. The third
        // EMI falls on 2027-03-05, and it is stored unpaid with status "0".
        fill(activity, "15000", "3", "5000", "2027-01-05");
        activity.findViewById(R.id.Submit).performClick();
        waitUntil(activity::isFinishing);

        Map<String, String> sent = server.lastRequest("update_customer_emi");
        assertEquals(id, sent.get("customer_id"));
        assertEquals("15000", sent.get("product_price"));
        List<EMIDetailsResult> emis = api().emi_details("", "", id).execute().body().getData();
        assertEquals(3, emis.size());
        assertEquals("2027-03-05", emis.get(2).getEmi_date());
        assertEquals("5000", emis.get(2).getEmi_amount());
        assertEquals("0", emis.get(2).getStatus());

        // The signature screen receives the customer id, the second IMEI, app_type, SignatureFlag
        // 1 and product_price, but not Flag.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignatureCustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("CustomerID"));
        assertEquals("222", next.getStringExtra("IMEI2"));
        assertEquals("1", next.getStringExtra("app_type"));
        assertEquals(1, next.getIntExtra("SignatureFlag", 0));
        assertEquals("15000", next.getStringExtra("product_price"));
        assertFalse(next.hasExtra("Flag"));
    }

    @Test
    public void fromTheMenuThePlanIsReplacedAndFlagReturned() throws Exception {
        // The enrolled customer's product price of 12000 is prefilled from the serialized
        // "CustomerDetails" record.
        String id = enrolledCustomer("Asha", "111", "222", "2027-01-05");
        Intent intent = new Intent().putExtra("CustomerDetails", customer(id)).putExtra("IMEI", "111")
                .putExtra("IMEI2", "222").putExtra("Flag", true).putExtra("app_type", "0");
        UpdateCustomerActivity activity = Robolectric.buildActivity(UpdateCustomerActivity.class, intent).setup().get();
        assertEquals("12000", ((EditText) activity.findViewById(R.id.ProductPrice)).getText().toString());
        // Replacing the plan with 2 EMIs of 6000 leaves the server holding exactly 2 EMIs. The
        // screen returns its result and starts nothing further.
        fill(activity, "12000", "2", "6000", "2027-02-01");
        activity.findViewById(R.id.Submit).performClick();
        waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("Flag", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        List<EMIDetailsResult> emis = api().emi_details("", "", id).execute().body().getData();
        assertEquals(2, emis.size());
        assertEquals("6000", emis.get(0).getEmi_amount());
    }

    @Test
    public void anEmptyFieldShowsItsToastAndSendsNothing() throws Exception {
        UpdateCustomerActivity activity = Robolectric.buildActivity(UpdateCustomerActivity.class,
                new Intent().putExtra("CustomerID", "1")).setup().get();
        // Each case blanks one field, in form order, and its last entry is the toast expected for
        // that field. One activity is reused across all four cases.
        String[][] cases = {
                {"", "3", "5000", "2027-01-05", activity.getString(R.string.EnterProductPrice)},
                {"15000", "", "5000", "2027-01-05", activity.getString(R.string.EnterNumberOfEMI)},
                {"15000", "3", "", "2027-01-05", activity.getString(R.string.EnterEMIAmount)},
                {"15000", "3", "5000", "", activity.getString(R.string.EMIDateCheck)},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2], c[3]);
            activity.findViewById(R.id.Submit).performClick();
            assertEquals(c[4], latestToast());
        }
        // The short sleep gives any stray request time to reach the server before the test checks
        // that none arrived.
        Thread.sleep(100);
        assertNull(server.lastRequest("update_customer_emi"));
    }
}

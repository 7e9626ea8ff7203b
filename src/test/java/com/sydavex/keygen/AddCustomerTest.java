/*
 * Robolectric tests that drive AddCustomerActivity through its real views and check three things:
 * the form fields the base class's server recorded, the toasts shown, and the intents or results
 * the activity produced. fill sets all five inputs at once, so each step begins from a fully known
 * form. Tests that reach the network click Submit and then poll with waitUntil, because replies
 * arrive asynchronously. Tests that only touch validation or permissions read the state straight
 * after the click.
 */
package com.sydavex.keygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.sydavex.keygen.digigoactivity.AddCustomerActivity;
import com.sydavex.keygen.digigoactivity.ScanEmiActivity;
import com.sydavex.keygen.digigoactivity.UpdateCustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest extends StandInTest {

    /**
     * Overwrites every input, including blanks, so a value left over from an earlier case cannot
     * make a later case pass.
     */
    private static void fill(Activity a, String name, String mobile, String email, String imei1, String imei2) {
        ((EditText) a.findViewById(R.id.Fullname)).setText(name);
        ((EditText) a.findViewById(R.id.Mobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.Email)).setText(email);
        ((EditText) a.findViewById(R.id.ScanIMEI1)).setText(imei1);
        ((EditText) a.findViewById(R.id.ScanIMEI2)).setText(imei2);
    }

    /**
     * The happy path runs through registration to the EMI plan screen.
     */
    @Test
    public void addSendsTheCustomerAndGoesOnToTheEmiPlan() throws Exception {
        AddCustomerActivity activity = Robolectric.buildActivity(AddCustomerActivity.class, new Intent().putExtra("EDIT", false)).setup().get();
        // The mobile is entered with spaces around it, so the assertion on the sent "9876543210"
        // shows that input is trimmed before it is sent.
        fill(activity, "Asha Rao", " 9876543210 ", "asha@mail.example", "111111111111111", "222222222222222");
        // Picking DigigoLocker3 is what the app_type assertions of "1" on both the request and the
        // next intent depend on.
        activity.findViewById(R.id.DigigoLocker3).performClick();
        activity.findViewById(R.id.Submit).performClick();
        // Submit's reply arrives asynchronously, so the test waits for the activity to finish
        // before reading what it sent and started.
        waitUntil(activity::isFinishing);

        Map<String, String> sent = server.lastRequest("customerRegistrationByKegen");
        assertEquals("Asha Rao", sent.get("fullname"));
        assertEquals("9876543210", sent.get("mobile"));
        assertEquals("1", sent.get("app_type"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateCustomerActivity.class.getName(), next.getComponent().getClassName());
        // "1" is the id the server gives the first customer registered in a fresh test; the IMEIs
        // and app type must reach UpdateCustomerActivity unchanged.
        assertEquals("1", next.getStringExtra("CustomerID"));
        assertEquals("111111111111111", next.getStringExtra("IMEI"));
        assertEquals("222222222222222", next.getStringExtra("IMEI2"));
        assertTrue(next.getBooleanExtra("Flag", false));
        assertEquals("1", next.getStringExtra("app_type"));
        // The stored customer starts with status "0" straight after registration.
        assertEquals("0", customer("1").getStatus());
    }

    /**
     * A second customer reusing IMEI "222" must be refused with the server's own message, and the
     * screen must stay open so the entry can be corrected.
     */
    @Test
    public void anImeiAlreadyRegisteredIsRefusedWithTheServersMessage() throws Exception {
        addCustomer("First", "111", "222");
        AddCustomerActivity activity = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        fill(activity, "Second", "9876543210", "second@mail.example", "333", "222");
        activity.findViewById(R.id.Submit).performClick();
        // The wait ends on the exact toast text, which proves the message came from the server
        // reply rather than from a local string.
        waitUntil(() -> "IMEI already registered".equals(latestToast()));
        assertTrue(!activity.isFinishing());
    }

    /**
     * Edit mode: the form is prefilled from CustomerDetails, and submitting updates the same
     * customer id and returns Flag to the caller.
     */
    @Test
    public void editUpdatesTheCustomerAndReturnsFlag() throws Exception {
        String id = addCustomer("Old Name", "111", "222");
        Intent intent = new Intent().putExtra("EDIT", true).putExtra("CustomerDetails", customer(id));
        AddCustomerActivity activity = Robolectric.buildActivity(AddCustomerActivity.class, intent).setup().get();
        // Both the name and the second IMEI slot are checked to show that the prefill covers the
        // scan fields too.
        assertEquals("Old Name", ((EditText) activity.findViewById(R.id.Fullname)).getText().toString());
        assertEquals("222", ((EditText) activity.findViewById(R.id.ScanIMEI2)).getText().toString());
        ((EditText) activity.findViewById(R.id.Fullname)).setText("New Name");
        activity.findViewById(R.id.Submit).performClick();
        waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("Flag", false));
        // customer_id must be the edited customer's id, so the update overwrites that customer
        // instead of creating a new one.
        assertEquals(id, server.lastRequest("customerRegistrationByKegenUpdate").get("customer_id"));
        assertEquals("New Name", customer(id).getFullname());
    }

    /**
     * Each row breaks one rule while keeping all earlier fields valid, so the toast must name
     * exactly that rule; the rows run name, mobile, mobile length, e-mail, IMEI 1, IMEI 2 and
     * duplicate IMEI.
     */
    @Test
    public void validationShowsTheFirstFailureAndSendsNothing() throws Exception {
        AddCustomerActivity activity = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        // Row six expects a lone space in IMEI 2 to count as empty, and row seven expects " 111"
        // and "111 " to count as the same IMEI, so both fields are compared after trimming.
        String[][] cases = {
                {"", "9876543210", "a@mail.example", "111", "222", activity.getString(R.string.EnterFullName)},
                {"Asha", "", "a@mail.example", "111", "222", activity.getString(R.string.EnterMobileNumber)},
                {"Asha", "987654321", "a@mail.example", "111", "222", activity.getString(R.string.EnterCorrectMobileNumber)},
                {"Asha", "9876543210", "a@mail", "111", "222", activity.getString(R.string.EnterValidEmailAddress)},
                {"Asha", "9876543210", "a@mail.example", "", "222", activity.getString(R.string.ScanIMEINumberBarcode)},
                {"Asha", "9876543210", "a@mail.example", "111", " ", activity.getString(R.string.ScanIMEINumberBarcode)},
                {"Asha", "9876543210", "a@mail.example", " 111", "111 ", activity.getString(R.string.IMEINumberDifferent)},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2], c[3], c[4]);
            activity.findViewById(R.id.Submit).performClick();
            assertEquals(c[5], latestToast());
        }
        // The pause gives any stray asynchronous request time to reach the server before the test
        // asserts that no registration was sent.
        Thread.sleep(100);
        assertNull(server.lastRequest("customerRegistrationByKegen"));
    }

    /**
     * After the camera request is denied, the activity must show the permission toast and must not
     * start a second request.
     */
    @Test
    public void aDeniedCameraIsNotAskedForAgain() {
        AddCustomerActivity activity = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        activity.findViewById(R.id.Scan).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame on the request object shows that no newer permission request was made after
        // the denial.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(activity.getString(R.string.StorageAndCameraPermissionRequired), latestToast());
    }

    /**
     * Scan results must land in the slot whose button started the scan and leave the other slot
     * unchanged.
     */
    @Test
    public void aScanFillsTheSlotItWasAskedFor() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the scan buttons start ScanEmiActivity at once
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        AddCustomerActivity activity = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ScanIMEI1)).setText("111");

        activity.findViewById(R.id.Scan2).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanEmiActivity.class.getName(), scan.intent.getComponent().getClassName());
        // A RESULT_OK reply carrying IMEI "555" for Scan2 must fill ScanIMEI2 only, with ScanIMEI1
        // keeping its "111".
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("IMEI", "555"));
        assertEquals("555", ((EditText) activity.findViewById(R.id.ScanIMEI2)).getText().toString());
        assertEquals("111", ((EditText) activity.findViewById(R.id.ScanIMEI1)).getText().toString());

        activity.findViewById(R.id.Scan).performClick();
        scan = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled scan with null data must leave the field as it was and must not crash.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("111", ((EditText) activity.findViewById(R.id.ScanIMEI1)).getText().toString());
    }
}

/*
 * Robolectric tests of MpinSetActivity in change mode, which is opened with ChangeMpin true. A
 * matching PIN and confirmation is saved and the screen finishes. Later requests then send that
 * PIN as mpin. An empty or mismatched PIN shows its toast, keeps the screen open and stores
 * nothing under MPIN. A further test checks that the back image on two other screens finishes
 * them.
 */
package com.sydavex.keygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sydavex.keygen.digigoactivity.AdvertisementActivity;
import com.sydavex.keygen.digigoactivity.CustomerListActivity;
import com.sydavex.keygen.digigoactivity.MpinSetActivity;
import com.sydavex.keygen.digigoactivity.TopUpHistoryActivity;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MpinTest extends StandInTest {

    /**
     * Opens the screen in change mode, fills the PIN and confirmation fields, and submits at once;
     * callers read the resulting toast and finishing state.
     */
    private static MpinSetActivity change(String pin, String again) {
        MpinSetActivity activity = Robolectric.buildActivity(MpinSetActivity.class, new Intent().putExtra("ChangeMpin", true)).setup().get();
        ((EditText) activity.findViewById(R.id.Pin)).setText(pin);
        ((EditText) activity.findViewById(R.id.Password)).setText(again);
        activity.findViewById(R.id.Submit).performClick();
        return activity;
    }

    @Test
    public void theNewMpinIsStoredAndSentByTheNextCall() throws Exception {
        MpinSetActivity activity = change("4321", "4321");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.SaveSuccessfully), latestToast());
        // A customer_list request made after the change carries the new PIN "4321" as mpin, which
        // shows the saved value is read when requests are built.
        Robolectric.buildActivity(CustomerListActivity.class).setup();
        waitUntil(() -> server.lastRequest("customer_list") != null);
        assertEquals("4321", server.lastRequest("customer_list").get("mpin"));
    }

    @Test
    public void anEmptyOrMismatchedMpinStoresNothing() {
        MpinSetActivity activity = change("", "");
        assertEquals(activity.getString(R.string.EnterMPIN), latestToast());
        activity = change("4321", "1234");
        assertEquals(activity.getString(R.string.MPINMismatch), latestToast());
        assertFalse(activity.isFinishing());
        // Neither failed attempt changes the stored MPIN, which stays empty.
        assertEquals("", SharedPrefs.getStringValue("MPIN", RuntimeEnvironment.getApplication()));
    }

    @Test
    public void topUpHistoryAndAdvertisementOpenAndClose() {
        // Each of these screens must finish when its back image is clicked.
        for (Class<? extends android.app.Activity> screen : java.util.List.of(TopUpHistoryActivity.class, AdvertisementActivity.class)) {
            android.app.Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.backImage).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}

/*
 * Robolectric tests of GenerateCodeActivity. On opening, the screen sends generate_code for the
 * customer id from its intent, then shows the returned code as text and draws an image for it. The
 * test also opens the screen twice for the same customer and checks that the code stays the same.
 * A customer the server does not know produces the failure message as a toast and no code.
 */
package com.sydavex.keygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydavex.keygen.digigoactivity.GenerateCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenerateCodeTest extends StandInTest {

    private GenerateCodeActivity open(String customerId) {
        Intent intent = new Intent().putExtra("CustomerID", customerId).putExtra("IMEI", "111")
                .putExtra("IMEI2", "222").putExtra("app_type", "0");
        return Robolectric.buildActivity(GenerateCodeActivity.class, intent).setup().get();
    }

    @Test
    public void theCustomersCodeIsAskedForAndShown() throws Exception {
        String id = addCustomer("Asha", "111", "222");
        GenerateCodeActivity activity = open(id);
        TextView code = activity.findViewById(R.id.tv_qrCode);
        // Waits for the code text, because it arrives only after the request completes.
        waitUntil(() -> code.getText().length() > 0);

        assertEquals(id, server.lastRequest("generate_code").get("customer_id"));
        // The code shown is the customer's registration number, and the QR image view ends up with
        // a drawable.
        assertEquals(customer(id).getRegistration_no(), code.getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_QrCode)).getDrawable());

        TextView again = open(id).findViewById(R.id.tv_qrCode);
        waitUntil(() -> again.getText().length() > 0);
        assertEquals(code.getText().toString(), again.getText().toString());
    }

    @Test
    public void aFailureAnswerShowsItsMessage() throws Exception {
        // Customer 99 was never seeded, so the server answers with a failure and its message
        // becomes the toast.
        GenerateCodeActivity activity = open("99");
        waitUntil(() -> "Customer not found".equals(latestToast()));
        assertTrue(((TextView) activity.findViewById(R.id.tv_qrCode)).getText().length() == 0);
    }
}

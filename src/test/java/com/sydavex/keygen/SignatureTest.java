/*
 * Drives SignatureCustomerActivity under Robolectric against the local API server that StandInTest
 * starts, in five modes: a customer signs and submits; the BeforeInactive path returns a result
 * instead of moving on; view mode only shows a picture that is already uploaded; the retailer
 * signature is reached from ProfileActivity; and a submit with nothing signed. Each test builds
 * the activity from an Intent whose extras choose the mode. It then calls takeSignature, which
 * feeds the activity the result from TakeSignatureActivity, and submitAndConfirm, and waits on the
 * main looper through waitUntil while the server answers on its own thread. Checks read the
 * server's recorded requests and customer list, toasts, preferences, and the intents and results
 * Robolectric captured.
 */
package com.sydavex.keygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.sydavex.keygen.digigoactivity.GenerateCodeActivity;
import com.sydavex.keygen.digigoactivity.ProfileActivity;
import com.sydavex.keygen.digigoactivity.SignatureCustomerActivity;
import com.sydavex.keygen.digigoactivity.TakeSignatureActivity;
import com.sydavex.keygen.digigoapi.RetrofitClient2;
import com.sydavex.keygen.digigoutil.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest extends StandInTest {

    /**
     * Builds a single-pointer event at (x, y) with down time and event time both set to now, and
     * dispatches it straight to the view.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Signs on TakeSignatureActivity as started by AddSignature and hands its result back. */
    private static String takeSignature(SignatureCustomerActivity activity) {
        // AddSignature must start TakeSignatureActivity for a result; if it does not, take is null
        // and the next line throws.
        activity.findViewById(R.id.AddSignature).performClick();
        ShadowActivity.IntentForResult take = shadowOf(activity).getNextStartedActivityForResult();
        // The pad is built from the exact intent the activity sent, so it sees the same extras.
        TakeSignatureActivity pad = Robolectric.buildActivity(TakeSignatureActivity.class, take.intent).setup().get();
        // A Save before anything is drawn must be refused: the pad stays open and toasts SignHere.
        pad.findViewById(R.id.Save).performClick();
        assertFalse(pad.isFinishing());
        assertEquals(pad.getString(R.string.SignHere), latestToast());

        // A down, move, up stroke from (10,10) through (60,40) to (90,80) puts ink on
        // SignatureLay, so the second Save is accepted and finishes the pad.
        View signaturePad = pad.findViewById(R.id.SignatureLay);
        touch(signaturePad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(signaturePad, MotionEvent.ACTION_MOVE, 60, 40);
        touch(signaturePad, MotionEvent.ACTION_UP, 90, 80);
        pad.findViewById(R.id.Save).performClick();
        assertTrue(pad.isFinishing());
        Intent result = shadowOf(pad).getResultIntent();
        // Passing the original intent lets Robolectric match the request and deliver the pad's
        // code and data to the activity, as onActivityResult would.
        shadowOf(activity).receiveResult(take.intent, shadowOf(pad).getResultCode(), result);
        // Empties the queue so later getNextStartedActivity calls see only activities started
        // after signing, not TakeSignatureActivity.
        shadowOf(activity).clearNextStartedActivities();
        return result.getStringExtra("SignatureImagePath");
    }

    /**
     * The test confirms with the negative button, so in this dialog that button is the one that
     * sends.
     */
    private static void submitAndConfirm(Activity activity) {
        activity.findViewById(R.id.Submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void customerSignatureIsUploadedRecordedAndTheCodeIsNext() throws Exception {
        // On a fresh server the first registered customer gets id "1".
        String id = addCustomer("Asha", "111", "222");
        Intent intent = new Intent().putExtra("CustomerID", id).putExtra("IMEI", "111").putExtra("IMEI2", "222")
                .putExtra("app_type", "0").putExtra("SignatureFlag", 1).putExtra("product_price", "15000");
        // SignatureFlag 1 is the signing mode with AddSignature available.
        SignatureCustomerActivity activity = Robolectric.buildActivity(SignatureCustomerActivity.class, intent).setup().get();
        String path = takeSignature(activity);
        // The saved file is named after the IMEI extra: "111" gives "111.png".
        assertTrue(path.endsWith("111.png"));
        assertTrue(Files.size(new File(path).toPath()) > 0);

        submitAndConfirm(activity);
        // waitUntil idles the main looper and checks up to 1000 times, 10 ms apart, then fails
        // with "timed out".
        waitUntil(activity::isFinishing);
        // The server records both the multipart upload and the plain form call under
        // update_customer_signature. Either one's signature_pic field holds the file name, but
        // only the form call sets the customer's signature_pic, which is checked next.
        assertEquals("111.png", server.lastRequest("update_customer_signature").get("signature_pic"));
        assertEquals("111.png", customer(id).getSignature_pic());
        // The local picture is deleted once the upload has gone through.
        assertFalse(new File(path).exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenerateCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("CustomerID"));
        assertEquals("222", next.getStringExtra("IMEI2"));
    }

    @Test
    public void beforeInactiveReturnsFlagInsteadOfGoingOn() throws Exception {
        // SignatureFlag 2 hides AddSignature in viewModeShowsTheUploadedSignature, but here, with
        // BeforeInactive and an empty SignaturePath, the button stays visible.
        String id = addCustomer("Asha", "111", "222");
        Intent intent = new Intent().putExtra("CustomerID", id).putExtra("IMEI", "111").putExtra("SignatureFlag", 2)
                .putExtra("BeforeInactive", true).putExtra("SignaturePath", "").putExtra("product_price", "");
        SignatureCustomerActivity activity = Robolectric.buildActivity(SignatureCustomerActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.AddSignature).getVisibility());
        takeSignature(activity);
        submitAndConfirm(activity);
        waitUntil(activity::isFinishing);

        // With BeforeInactive the activity finishes with RESULT_OK and Flag true, and starts no
        // next screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("Flag", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void viewModeShowsTheUploadedSignature() throws Exception {
        // A 60x20 picture, 3:1, so it can be told apart from the square default image.
        Bitmap picture = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Stores "111.png" on the server through a multipart upload alone. No customer is
        // registered in this test, because view mode only fetches the file.
        RetrofitClient2.getPostService().update_customer_signature(MultipartBody.Part.createFormData("signature_pic", "111.png",
                RequestBody.create(MediaType.parse("image/png"), png.toByteArray())), RequestBody.create(MediaType.parse("text/plain"), ""), "").execute();

        Intent intent = new Intent().putExtra("CustomerID", "1").putExtra("IMEI", "111").putExtra("SignatureFlag", 2)
                .putExtra("SignaturePath", "111.png").putExtra("product_price", "15000");
        SignatureCustomerActivity activity = Robolectric.buildActivity(SignatureCustomerActivity.class, intent).setup().get();
        // A non-empty SignaturePath with flag 2 hides both signing and submitting.
        assertEquals(View.GONE, activity.findViewById(R.id.AddSignature).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Submit).getVisibility());
        ImageView signature = activity.findViewById(R.id.Signature);
        // The uploaded picture is 3:1; the layout's ic_signature, also the error image, is square.
        waitUntil(() -> server.lastRequest("111.png") != null && signature.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) signature.getDrawable()).getBitmap();
        // Width must be three times height, for example 60x20 or a scaled 30x10; a square image
        // fails.
        assertEquals(3 * shown.getHeight(), shown.getWidth());
    }

    @Test
    public void retailerSignatureFromTheProfile() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waits until the profile request has been answered and the progress layout is hidden
        // again.
        waitUntil(() -> server.lastRequest("retailer_profile") != null && !profile.findViewById(R.id.progressLayout).isShown());
        profile.findViewById(R.id.RetailerSignature).performClick();
        Intent add = shadowOf(profile).getNextStartedActivity();
        // The retailer profile has no signature_pic yet, so the click asks for signing with Flag
        // 1.
        assertEquals(1, add.getIntExtra("Flag", 0));

        // AccountID "1" must be set before the activity is built; the retailer upload is then
        // named "1.png", as checked further down.
        SharedPrefs.setStringValue(RuntimeEnvironment.getApplication(), "AccountID", "1");
        SignatureCustomerActivity activity = Robolectric.buildActivity(SignatureCustomerActivity.class, add).setup().get();
        // Flag 1 from the profile switches the screen to the retailer title.
        assertEquals(activity.getString(R.string.RetailerSignature), ((android.widget.TextView) activity.findViewById(R.id.SignatureTitle)).getText().toString());
        takeSignature(activity);
        submitAndConfirm(activity);
        waitUntil(activity::isFinishing);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("keygen_prefs", 0).getBoolean("RETAILER_SIGNATURE_UPDATE", false));

        // A second ProfileActivity reloads the profile, which now carries the uploaded name, and
        // stores it in preferences.
        Robolectric.buildActivity(ProfileActivity.class).setup();
        waitUntil(() -> "1.png".equals(SharedPrefs.getStringValue("RETAILER_SIGNATURE_PIC", RuntimeEnvironment.getApplication())));
        // The first profile, never rebuilt, now sends Flag 2, so its click follows the picture
        // saved by the second load.
        profile.findViewById(R.id.RetailerSignature).performClick();
        assertEquals(2, shadowOf(profile).getNextStartedActivity().getIntExtra("Flag", 0));
    }

    @Test
    public void submitWithoutASignatureSendsNothing() throws Exception {
        Intent intent = new Intent().putExtra("CustomerID", "1").putExtra("IMEI", "111").putExtra("SignatureFlag", 1);
        SignatureCustomerActivity activity = Robolectric.buildActivity(SignatureCustomerActivity.class, intent).setup().get();
        // With nothing signed, Submit only toasts CustomerSign: no dialog opens and no upload
        // reaches the server.
        activity.findViewById(R.id.Submit).performClick();
        assertEquals(activity.getString(R.string.CustomerSign), latestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.lastRequest("update_customer_signature"));
    }
}

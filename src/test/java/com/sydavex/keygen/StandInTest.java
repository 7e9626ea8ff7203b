package com.sydavex.keygen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sydavex.keygen.digigoapi.PostService;
import com.sydavex.keygen.digigoapi.RetrofitClient;
import com.sydavex.keygen.digigoapi.customer.CustomerResult;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.ApiStubServer;

/**
 * Base of the tests: the API stand-in on a free loopback port, with Base_URL, Base_URL_2,
 * SIGNATURE and RETAILER_SIGNATURE pointing the app at it.
 */
public abstract class StandInTest {

    protected ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiStubServer.start(0);
        System.setProperty("Base_URL", "http://127.0.0.1:" + server.port() + "/country/");
        System.setProperty("Base_URL_2", "http://127.0.0.1:" + server.port() + "/vendor/");
        System.setProperty("SIGNATURE", "http://127.0.0.1:" + server.port() + "/uploads/customer_signature/");
        System.setProperty("RETAILER_SIGNATURE", "http://127.0.0.1:" + server.port() + "/uploads/retailer_signature/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected PostService api() {
        return RetrofitClient.getPostService();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the stand-in. */
    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Registers a customer and returns its id. */
    protected String addCustomer(String name, String imei1, String imei2) throws Exception {
        return api().customerRegistrationByKegen("", "", "", "", name, name.replace(" ", "").toLowerCase() + "@mail.example",
                "9876500000", imei1, imei2, "0", "").execute().body().getData().get(0).getCustomer_id();
    }

    /** A customer from the stand-in's list. */
    protected CustomerResult customer(String id) throws Exception {
        for (CustomerResult customer : api().customer_list("", "").execute().body().getData()) {
            if (customer.getId().equals(id)) {
                return customer;
            }
        }
        throw new AssertionError("no customer " + id);
    }

    /** Registers a customer, gives it an EMI plan and enrols its phone with its code. */
    protected String enrolledCustomer(String name, String imei1, String imei2, String firstEmiDate) throws Exception {
        String id = addCustomer(name, imei1, imei2);
        api().update_customer_emi("", "", id, "12000", "3", "4000", firstEmiDate).execute();
        enrol(api().generate_code("", "", id, imei1, imei2, "0").execute().body().getData().get(0).getRegistration_no());
        return id;
    }

    /** The call the customer's phone makes with its enrolment code. */
    protected void enrol(String code) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/enrol").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("code=" + URLEncoder.encode(code, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() == 200);
        c.getInputStream().close();
    }
}

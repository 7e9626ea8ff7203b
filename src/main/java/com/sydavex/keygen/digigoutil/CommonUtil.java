/*
 * Bundles stateless checks that any screen can call: FLAG_SECURE marks a window, isOnline reads
 * the system connectivity service, validateEmail applies the platform e-mail pattern and
 * checkPermissionsGranted tests a set of runtime permissions.
 */
package com.sydavex.keygen.digigoutil;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Helpers shared by the screens: secure windows, connectivity, e-mail and permission checks.
 */
public class CommonUtil {

    /**
     * Default argument for checkPermissionsGranted when a screen needs camera access.
     */
    public String[] CameraPermissions = {Manifest.permission.CAMERA};

    /**
     * Keeps the screen out of screenshots and the recent-apps preview.
     */
    public void FLAG_SECURE(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Returns false when there is no active network, and also when one exists but is not
     * connected, such as while it is still connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean validateEmail(String email) {
        // matches() requires the whole string to fit the pattern, so an untrimmed address with a
        // trailing space fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    public boolean checkPermissionsGranted(String[] permissions, Context context) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

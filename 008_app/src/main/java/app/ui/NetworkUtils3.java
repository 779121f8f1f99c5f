/*
 * Reports whether the device has a usable active network. On API 29 and above it checks the
 * transports of the active network; below that it uses the connected state of the active
 * NetworkInfo. No connectivity service means false.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkUtils3 {
    public static final int DEFAULT_CODE = 0;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager;
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name; a result that is not a
        // ConnectivityManager is treated as absent.
        Object systemService = ViewUtils.getSystemService(context, "connectivity");
        boolean z = true;
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        } else {
            connectivityManager = null;
        }

        if (connectivityManager == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities networkCapabilities = EditTextUtils.getNetworkCapabilities(connectivityManager, connectivityManager.getActiveNetwork(), new ApiCallToken("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1Uv4kGAInTWXnLhTSxP6VpJ/XC22h2D1a6+n3sUI/8oXRKJLT/iA4TRQCOnLBX/h7ICqUAQDcFteGd7E7ozXYX2d9D1l9lCEqkPD1wkEZkbGoFpE=", null));
            // Null capabilities, for example when there is no active network, give false.
            if (networkCapabilities == null) {
                return false;
            }
            // In NetworkCapabilities, transports 0, 1 and 3 are cellular, Wi-Fi and Ethernet. A
            // network with only other transports, such as Bluetooth, gives false.
            if (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3)) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
        // Before API 29: true only when an active NetworkInfo exists and reports itself connected.
        NetworkInfo networkInfo = ViewUtils.getActiveNetworkInfo(connectivityManager);
        if (networkInfo != null && networkInfo.isConnected()) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}

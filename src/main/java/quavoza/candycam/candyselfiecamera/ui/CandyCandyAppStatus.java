/*
 * Checks network connectivity through one eagerly created shared instance. getInstance stores the
 * given context in a static field and returns that instance. isNetworkAvailable asks the
 * ConnectivityManager of the context passed to it about the active network.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class CandyCandyAppStatus {
    ConnectivityManager connectivityManager;
    boolean connected = false;
    static Context appContext;

    private static CandyCandyAppStatus instance = new CandyCandyAppStatus();

    public static CandyCandyAppStatus getInstance(Context context) {
        appContext = context;
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        try {

            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();

            // True only when an active network exists and reports itself both available and
            // connected; having no active network gives false.
            connected = networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected();

            return connected;

        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // Reached only after an exception; it returns the value stored by the last successful
        // check, or false if no check has succeeded.
        return connected;
    }
}

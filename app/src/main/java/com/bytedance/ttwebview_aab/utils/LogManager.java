/*
 * Routes SDK log lines under the tag TT_WEB_main to the IAppLog set through setAppLog, or to
 * logcat while none is set.
 */
package com.bytedance.ttwebview_aab.utils;

import android.util.Log;

/** The SDK's log: to the app's IAppLog once it has set one, else to logcat. */
public class LogManager {
    public static final String TAG = "TT_WEB_main";
    public static volatile IAppLog sAppLog;

    public static void setAppLog(IAppLog appLog) {
        sAppLog = appLog;
    }

    public static void i(String message) {
        // The volatile field is read once, so a concurrent setAppLog(null) between the check and
        // the call cannot cause a null dereference.
        IAppLog appLog = sAppLog;
        if (appLog != null) {
            appLog.onLogInfo(TAG, message);
        } else {
            Log.i(TAG, message);
        }
    }

    public static void e(String message) {
        IAppLog appLog = sAppLog;
        if (appLog != null) {
            appLog.onLogError(TAG, message);
        } else {
            Log.e(TAG, message);
        }
    }

    public static void e(String message, Throwable t) {
        // The stack trace is appended to the message text, so it takes the same IAppLog-or-logcat
        // path.
        e(message + " " + Log.getStackTraceString(t));
    }
}

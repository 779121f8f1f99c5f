/*
 * Receives log lines from the native editor logger and writes them to Android's log under the
 * fixed tag "NLEDemoNative". It translates the LogLevel through the LogLevelSwitchMapB table.
 */
package app.ui;

import android.util.Log;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;

public final class NleLogPrinter extends NLELoggerListener {
    @Override
    public final void onLog(LogLevel logLevel, String str) {
        // A null level gives -1 and an unlisted level gives 0. Both reach the default branch and
        // print at DEBUG.
        int index = logLevel == null
                ? -1
                : LogLevelSwitchMapB.$SwitchMap$com$bytedance$ies$nle$editor_jni$LogLevel[logLevel.ordinal()];
        // Log.println rejects a null message, so null is replaced with an empty string before
        // printing.
        String message = str == null ? "" : str;
        switch (index) {
            case 1:
                Log.println(Log.VERBOSE, "NLEDemoNative", message);
                return;
            case 2:
                Log.println(Log.DEBUG, "NLEDemoNative", message);
                return;
            case 3:
                Log.println(Log.INFO, "NLEDemoNative", message);
                return;
            case 4:
                Log.println(Log.WARN, "NLEDemoNative", message);
                return;
            case 5:
                Log.println(Log.ERROR, "NLEDemoNative", message);
                return;
            default:
                Log.println(Log.DEBUG, "NLEDemoNative", message);
        }
    }
}

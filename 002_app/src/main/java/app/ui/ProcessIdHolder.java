/*
 * Caches the current process id once, when the class first loads.
 */
package app.ui;

import android.os.Process;

public final class ProcessIdHolder {
    public static final int PID = Process.myPid();
}

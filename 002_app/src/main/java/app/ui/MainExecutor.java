/*
 * Shared BPEAHandler bound to the main looper, created when the class first loads.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainExecutor {
    public static final BPEAHandler MAIN_HANDLER = new BPEAHandler(Looper.getMainLooper());
}

/*
 * Shares one main-looper handler, the single ProcessSelfKiller and the volatile killed flag it
 * checks.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class ProcessKillerHolder {
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public static final ProcessSelfKiller killer = new ProcessSelfKiller();

    public static volatile boolean killed;
}

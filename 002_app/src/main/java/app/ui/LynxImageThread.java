/*
 * Named looper thread that starts itself from its constructor and, once its looper is ready,
 * schedules a runnable on the main thread.
 */
package app.ui;

import Y.ARunnableS134S0100000_38_I1;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import handlerthread.AppContextHolder6;

import java.util.List;

public final class LynxImageThread extends AppContextHolder6 {
    /**
     * None of the handlers or task lists are assigned in this class, so they start as null.
     */
    public BPEAHandler handler;
    public BPEAHandler secondaryHandler;

    public List<Runnable> pendingTasks;

    public List<Runnable> deferredTasks;

    /**
     * A write to this volatile static is visible to other threads without locking.
     */
    public static volatile LynxImageThread instance;

    public LynxImageThread() {
        super("Lynx_image");
        // start() runs inside the constructor, so onLooperPrepared may run on the new thread
        // before the caller holds the reference.
        start();
    }

    @Override
    public final void onLooperPrepared() {
        boolean isBPEAEnabled = ServiceLocator.pushTraceContext(this.bpeaTraceContext);
        try {
            super.onLooperPrepared();
            // This handler is bound to the main looper, so the runnable runs on the main thread
            // rather than on this one.
            Handler handler = new Handler(Looper.getMainLooper());
            ViewUtils.post(handler, new ARunnableS134S0100000_38_I1(this, 57));
        } finally {
            if (isBPEAEnabled) {
                ServiceLocator.popTraceContext();
            }
        }
    }
}

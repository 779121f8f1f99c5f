/*
 * A BPEAThread that calls initTtNet on the NetworkInitializer singleton with a weakly held
 * Context, inside a BPEA trace tag and TraceLogger markers. If the Context has been collected,
 * null is passed. Throwables that ExceptionFilter calls ignorable are swallowed; others are
 * rethrown.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.lang.ref.WeakReference;

public final class NetworkListenerThread extends BPEAThread {
    public final WeakReference<Context> contextRef;

    @Override
    public final void run() {
        TraceLogger.begin("TTNetWorkListener$MyThread2@b77a.run");
        boolean traced = ServiceLocator.setTraceTag(getBpeaTraceContext());
        try {
            try {
                NetworkInitializer.getInstance().initTtNet(this.contextRef.get());
            } catch (Throwable th) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th;
                }
            }
        } finally {
            // The trace is only ended when setTraceTag reported that one was started, and the
            // finally block ends it even when the call throws.
            if (traced) {
                ServiceLocator.endTrace();
            }
        }
        TraceLogger.end("TTNetWorkListener$MyThread2@b77a.run");
    }

    public NetworkListenerThread(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }
}

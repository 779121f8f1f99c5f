package app.ui;

import android.os.Process;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

public final class LatexParseThread extends BPEAThread {
    public final Runnable task;

    public LatexParseThread(Runnable runnable) {
        super("latex-parse");
        this.task = runnable;
    }

    @Override
    public final void run() {
        boolean captured = ByteCodeRuntime.captureContext(getBpeaTraceContext());
        try {
            // Android priority 10 sits below the default of 0, so this work yields to foreground
            // threads.
            Process.setThreadPriority(10);
            Runnable runnable = this.task;
            if (runnable != null) {
                runnable.run();
            }
        } catch (Throwable th) {
            // A throwable the filter reports as handled is swallowed and the thread ends normally;
            // any other is rethrown.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        } finally {
            // The context is restored only when the capture succeeded, so a failed capture leaves
            // it untouched.
            if (captured) {
                ByteCodeRuntime.restoreContext();
            }
        }
    }
}

/*
 * Creates BPEAThread instances that all share one name, and forces each to be non-daemon with
 * priority 10.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class PressureThreadFactory implements ThreadFactory {
    public final String threadName;

    public PressureThreadFactory(String name) {
        super();
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new BPEAThread(runnable, this.threadName);
        // A new thread inherits daemon status from the thread that creates it, so that status is
        // cleared here explicitly.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        // Priority 10 equals Thread.MAX_PRIORITY; it is set through ThreadMethodProxy, and the
        // call is skipped when the thread already has it.
        if (thread.getPriority() != 10) {
            ThreadMethodProxy.setPriority(thread, 10);
        }
        return thread;
    }
}

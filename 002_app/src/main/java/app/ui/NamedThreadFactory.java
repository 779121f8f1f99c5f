/*
 * Creates threads that all carry the same fixed name and run each task through SafeRunnable, which
 * passes errors to ExceptionFilter.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        BPEAThread thread = new BPEAThread(new SafeRunnable(runnable));
        // No counter is added, so every thread made by one factory instance shares this name.
        ThreadMethodProxy.setName(thread, threadName);
        return thread;
    }
}

/*
 * Creates a BPEAThread named AdaptiveScheduler for each runnable, so every thread it makes shares
 * that name.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

public final class AdaptiveThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new BPEAThread(r, "AdaptiveScheduler");
    }
}

/*
 * A shared thread factory that wraps each submitted runnable in a new BPEAThread and sets nothing
 * else on it.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

public final class BpeaThreadFactory3 implements ThreadFactory {
    public static final BpeaThreadFactory3 INSTANCE = new BpeaThreadFactory3();

    @Override
    public Thread newThread(Runnable runnable) {
        return new BPEAThread(runnable);
    }
}

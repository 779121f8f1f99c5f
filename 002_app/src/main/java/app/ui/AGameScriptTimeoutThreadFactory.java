/*
 * Supplies threads for each fetcher's scheduler, which runs fetch timeouts; each is a BPEAThread
 * named AGameScriptTimeout.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

public final class AGameScriptTimeoutThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new BPEAThread(runnable, "AGameScriptTimeout");
    }
}

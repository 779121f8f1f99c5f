/*
 * Supplies threads for AGameScriptLoader's executor; each new thread is a BPEAThread named
 * AGameScriptLoader.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

public final class AGameScriptLoaderThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new BPEAThread(runnable, "AGameScriptLoader");
    }
}

/*
 * Holds the sampling side of the loop monitor: the main thread, a handler on its own started
 * HandlerThread that runs delayed sampler tasks, and a volatile tag that the sampler and the
 * looper printers pass between threads.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class LoopSampler {
    public volatile String currentTag;
    public final BPEAHandler handler;
    public final Thread mainThread;

    public LoopSampler() {
        Thread thread = Looper.getMainLooper().getThread();
        this.mainThread = thread;
        HandlerThread handlerThread = new HandlerThread("loop-monitor-sampler");
        handlerThread.start();
        this.handler = new BPEAHandler(ViewUtils.looperOf(handlerThread));
    }
}

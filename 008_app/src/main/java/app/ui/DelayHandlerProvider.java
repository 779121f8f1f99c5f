/*
 * Starts a new thread for pipeline delays on each call and returns a handler on that thread's
 * looper. Work posted through that handler runs off the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class DelayHandlerProvider extends LambdaBase implements Function0<Handler> {
    public DelayHandlerProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Handler invoke() {
        HandlerThread handlerThread = new HandlerThread("ai-pipeline-delay");
        handlerThread.start();
        return new BPEAHandler(ViewUtils.getLooper(handlerThread));
    }
}

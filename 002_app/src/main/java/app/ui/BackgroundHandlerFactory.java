/*
 * Each invoke starts a new HandlerThread named turtle_handler_thread and returns a BPEAHandler on
 * its looper, so every call yields a handler backed by its own background thread.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class BackgroundHandlerFactory extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        HandlerThread handlerThread = new HandlerThread("turtle_handler_thread");
        handlerThread.start();
        return new BPEAHandler(ViewUtils.getLooper(handlerThread));
    }

    public BackgroundHandlerFactory() {
        super(0);
    }
}

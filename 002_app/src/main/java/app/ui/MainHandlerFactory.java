/*
 * Each invoke returns a new BPEAHandler bound to the main thread's looper, so posted work runs on
 * the main thread.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainHandlerFactory extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }

    public MainHandlerFactory() {
        super(0);
    }
}

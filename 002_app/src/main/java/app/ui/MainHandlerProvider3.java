/*
 * Zero-argument function that creates a new BPEAHandler bound to the main thread's looper each
 * time it is invoked.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider3 extends LambdaBase implements Function0 {
    public MainHandlerProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}

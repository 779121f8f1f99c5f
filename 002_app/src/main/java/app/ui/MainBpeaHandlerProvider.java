/*
 * Zero-argument function that creates a new BPEAHandler bound to the main thread's looper on each
 * call.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainBpeaHandlerProvider extends LambdaBase implements Function0 {

    public MainBpeaHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}

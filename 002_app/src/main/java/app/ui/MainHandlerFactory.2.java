/*
 * Creates a BPEAHandler bound to the main looper; BpeaHandlerElementSpec passes it to LazyKt.lazy
 * to build its handler value.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainHandlerFactory extends Lambda implements Function0 {

    public MainHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}

/*
 * Zero-argument Kotlin factory whose every invoke returns a new BPEAHandler built on the main
 * thread's Looper.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class BpeaHandlerProvider3 extends LambdaBase implements Function0 {
    public BpeaHandlerProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}

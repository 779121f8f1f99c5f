/*
 * Zero-argument function that creates a new BPEAHandler on every invoke, always bound to the main
 * thread's Looper whichever thread calls it.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class BpeaHandlerSupplier extends LambdaBase implements Function0 {
    public BpeaHandlerSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}

/*
 * Creates a new BPEAHandler bound to the main Looper each time it is invoked.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainThreadHandlerFactory implements Function0 {
    public MainThreadHandlerFactory() {
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}

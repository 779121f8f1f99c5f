/*
 * Creates a new BPEAHandler on the main looper on each call, so work posted through it runs on the
 * Android main thread.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

/* Creates a handler bound to the main looper. */
public final class MainThreadHandlerProvider extends LambdaBase implements Function0<BPEAHandler> {
    public MainThreadHandlerProvider() {
        super(0);
    }

    @Override
    public final BPEAHandler invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}

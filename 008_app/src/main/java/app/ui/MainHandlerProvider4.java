/*
 * Returns a new handler bound to the main looper on each call, so work posted through it runs on
 * the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider4 extends LambdaBase implements Function0<Handler> {
    public MainHandlerProvider4() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Handler invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}

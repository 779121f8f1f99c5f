/*
 * Builds a fresh BPEAHandler on the main looper each time it is invoked. PreInitThreads passes it
 * to LazyFactory.create for its bpeaHandler value.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class BPEAHandlerFactory extends LambdaBase implements Function0<Handler> {
    @Override
    public final Handler invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }

    public BPEAHandlerFactory() {
        super(0);
    }
}

/*
 * Posts a CallbackRunnable wrapping the given callback to a handler bound to the main looper, so
 * that runnable runs on the main thread.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handler-based main-thread event posting
 */
public class MainThreadPoster {
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public void post(PostRequest event, Function1<? super Boolean, Unit> callback) {
        ViewUtils.post(this.handler, new CallbackRunnable(callback));
    }
}

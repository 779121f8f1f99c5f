/*
 * Passes each command, together with a handler built once per executor on the main looper, to
 * ViewUtils.post.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor8 implements Executor {
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        ViewUtils.post(this.mainHandler, command);
    }
}

/*
 * Starts the browser pre-init executor. It gets the executor singleton and gives it a task poster
 * whose any-thread handler runs on the shared pre-init HandlerThread. Only after init has the
 * poster does it call start.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ttwebview_aab.extension.BrowserPreInitExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrowserPreInitStarter extends LambdaBase implements Function0<Unit> {
    @Override
    public Unit invoke() {
        // Any throwable from getting, initializing or starting the executor is swallowed, so a
        // pre-init failure does not reach the caller.
        try {
            BrowserPreInitExecutor instance = BrowserPreInitExecutor.getInstance();
            BPEAHandler handler = new BPEAHandler(ViewUtils.getLooper((HandlerThread) PreInitThreads.preInitThread.getValue()));
            instance.init(new PreInitTaskPoster(handler));
            instance.start();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }

    public BrowserPreInitStarter() {
        super(0);
    }
}

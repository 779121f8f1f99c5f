/*
 * Lazily creates the scheduler's timer handler, running on its own thread.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialization object for Handler
 */
public final class TimerHandlerProvider extends LambdaBase implements Function0 {

    public TimerHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        HandlerThread thread = new HandlerThread("OutreachVideoPlayTimer");
        // The thread must be started before its looper is fetched, because the looper is created
        // on that thread.
        thread.start();
        Looper looper = ViewUtils.getLooper(thread);
        OutreachVideoPlayScheduler s = OutreachVideoPlayScheduler.INSTANCE;
        // Delayed messages sent by startTimer are delivered to this callback, which is bound to
        // the scheduler singleton.
        StrategyEventHandlerCallback callback = new StrategyEventHandlerCallback(s);
        return new BPEAHandler(looper, callback);
    }

}

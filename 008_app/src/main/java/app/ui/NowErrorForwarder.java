/*
 * Routes each incoming value by its type: cancellation signals go to the holder's job, and
 * everything else is sent to the holder's result sink.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

public final class NowErrorForwarder extends Lambda implements Function1 {
    public final CoroutineJobHolder holder;

    @Override
    public final Object invoke(Object obj) {
        // CancelledSignal and ChildCancelledSignal go to LJJLIIIJJIZ. Any other object, null
        // included, fails both instanceof checks and goes to send.
        if ((obj instanceof CancelledSignal) || (obj instanceof ChildCancelledSignal)) {
            ((JobSupport) this.holder.job).LJJLIIIJJIZ(obj);
        } else {
            ((ResultSink) this.holder.resultSink).send(obj);
        }
        return Unit.INSTANCE;
    }

    public NowErrorForwarder(CoroutineJobHolder coroutineJobHolder) {
        super(1);
        this.holder = coroutineJobHolder;
    }
}

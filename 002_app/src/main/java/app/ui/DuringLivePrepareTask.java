/*
 * Coroutine body that does no work beyond two helper calls and the trace markers, and returns
 * Unit. The class captures no fields, so invoke can build a new instance straight from the
 * continuation instead of going through create.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.ECDuringLiveBroadcasterWidget$prepareToShow$1", f = "ECDuringLiveBroadcasterWidget.kt", l = {}, m = "invokeSuspend")
public final class DuringLivePrepareTask extends _03X7 implements Function2 {

    public DuringLivePrepareTask(final _03X3<? super DuringLivePrepareTask> continuation) {
        super(2, (_03X3)continuation);
    }

    @Override
    public final _03X3<Unit> create(final Object o, final _03X3<?> continuation) {
        return (_03X3<Unit>)(_03X3)new DuringLivePrepareTask((_03X3)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is ignored; only the continuation in the second argument is used.
        return new DuringLivePrepareTask((_03X3)o2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("ECDuringLiveBroadcasterWidget@b309.prepareToShow$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(o);
        o = Unit.INSTANCE;
        TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.prepareToShow$1");
        return o;
    }
}

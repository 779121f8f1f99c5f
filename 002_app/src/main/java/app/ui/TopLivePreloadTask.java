/*
 * Coroutine body that walks TopLivePreloadLayouts in list order and inflates each layout as many
 * times as its count says, using the captured Context, then completes with Unit. create copies the
 * Context into a fresh instance per run.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import android.content.Context;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.toplive.util.TopLivePreloadHelper$preload$1", f = "TopLivePreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class TopLivePreloadTask extends _03X7 implements Function2 {
    public final Context context;

    public TopLivePreloadTask(final Context context, final _03X3<? super TopLivePreloadTask> continuation) {
        super(2, (_03X3)continuation);
        this.context = context;
    }

    @Override
    public final _03X3<Unit> create(final Object o, final _03X3<?> continuation) {
        return (_03X3<Unit>)(_03X3)new TopLivePreloadTask(this.context, (_03X3)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((a)(Object)this.create(o, (_03X3)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TopLivePreloadHelper@ac40.preload$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(o);
        for (final Pair<Integer, Integer> next : TopLivePreloadLayouts.preloadLayouts) {
            // A count of zero or less skips that layout; with the current list the second layout
            // is inflated four times, making eight calls overall.
            final int intValue = (int)next.getSecond();
            for (int i = 0; i < intValue; ++i) {
                // Each inflated view is discarded, so only the side effects of inflation remain.
                // Changing the shared list while this loop iterates would throw
                // ConcurrentModificationException.
                LayoutInflaterUtils.inflate(this.context, (int) next.getFirst());
            }
        }
        o = Unit.INSTANCE;
        TraceLogger.end("TopLivePreloadHelper@ac40.preload$1");
        return o;
    }
}

/*
 * Coroutine body that inflates one layout resource once with the captured Context, discards the
 * result and completes with Unit. create copies the Context into a fresh instance per run.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import online.lihon.tiktok.R;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.preload.TakoViewPreload$preloadForE2EFirstPacketRender$2", f = "TakoViewPreload.kt", l = {}, m = "invokeSuspend")
public final class TakoPreloadTask extends _03X7 implements Function2 {
    public final Context context;

    // The Context stays referenced by this instance and by each copy create makes, so it remains
    // reachable until the coroutine finishes.
    public TakoPreloadTask(final Context context, final _03X3<? super TakoPreloadTask> continuation) {
        super(2, (_03X3)continuation);
        this.context = context;
    }

    @Override
    public final _03X3<Unit> create(final Object o, final _03X3<?> continuation) {
        return (_03X3<Unit>)(_03X3)new TakoPreloadTask(this.context, (_03X3)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((a)(Object)this.create(o, (_03X3)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoViewPreload@2e88.preloadForE2EFirstPacketRender$2");
        _03Y4.LJFF();
        _03aS.LIZIZ(o);
        // The inflated view is not kept; only the side effects of inflation happen, on whichever
        // thread runs this coroutine.
        LayoutInflaterUtils.inflate(this.context, R.layout.ftk);
        o = Unit.INSTANCE;
        TraceLogger.end("TakoViewPreload@2e88.preloadForE2EFirstPacketRender$2");
        return o;
    }
}

/*
 * Implements a suspend block that subscribes the stored entry on the stored LoadSceneState inside
 * a trace section and returns Unit. invoke ignores its first argument: create builds a new
 * instance carrying the same sampler and entry, with only the completion changed, and the body
 * then runs with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.feed.scene.runtime.SignalSampler$scheduleProviderSubscriptions$1$1$1$1$1$1", f = "SignalSampler.kt", l = {}, m = "invokeSuspend")
public final class PlayerSyncBlock extends _03X7 implements Function2 {
    public final LoadSceneState sampler;
    public final PlayerSyncEntry entry;

    public PlayerSyncBlock(LoadSceneState sampler, PlayerSyncEntry entry, _03X3<? super PlayerSyncBlock> completion) {
        super(2, (_03X3) completion);
        this.sampler = sampler;
        this.entry = entry;
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        return (_03X3<Unit>) (_03X3) new PlayerSyncBlock(this.sampler, this.entry, (_03X3) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("SignalSampler@9a71.scheduleProviderSubscriptions$1$1$1$1$1$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure($result);
        // Every invoke subscribes the same entry again, because each new instance shares these two
        // fields.
        this.sampler.subscribe(this.entry);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("SignalSampler@9a71.scheduleProviderSubscriptions$1$1$1$1$1$1");
        return unit;
    }
}

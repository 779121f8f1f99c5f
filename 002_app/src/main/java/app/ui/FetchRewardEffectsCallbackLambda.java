/*
 * Suspendable two-argument block that, when run, calls an optional callback with one stored
 * EffectItem2 and returns Unit. create makes a fresh copy bound to a new continuation with the
 * same callback and item, and invoke builds that copy and runs its invokeSuspend at once with
 * Unit. The body does no suspending work of its own and is wrapped in a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import muq.a;

@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel$fetchRewardEffectsWithCallback$1$2$1", f = "StickerEffectViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchRewardEffectsCallbackLambda extends _03X7 implements Function2 {
    public final Function1<EffectItem2, Unit> callback;
    public final EffectItem2 effectItem;

    public FetchRewardEffectsCallbackLambda(Function1<? super EffectItem2, Unit> function1, EffectItem2 effectItem2, _03X3<? super FetchRewardEffectsCallbackLambda> continuation) {
        super(2, (_03X3) continuation);
        this.callback = (Function1<EffectItem2, Unit>) function1;
        this.effectItem = effectItem2;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new FetchRewardEffectsCallbackLambda(this.callback, this.effectItem, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument reaches create but no field receives it, so only the continuation
        // matters here.
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchRewardEffectsWithCallback$1$2$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        Function1<EffectItem2, Unit> function1 = this.callback;
        // A null callback is allowed; the item is then not delivered anywhere and Unit is still
        // returned.
        if (function1 != null) {
            function1.invoke(this.effectItem);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerEffectViewModel@d809.fetchRewardEffectsWithCallback$1$2$1");
        return unit;
    }
}

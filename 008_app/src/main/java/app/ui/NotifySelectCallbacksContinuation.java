/*
 * Forwards one selected effect item to the selector's delegate by calling notifyCallbacks with it.
 * create copies the selector and item into a new instance, and invoke runs invokeSuspend with Unit
 * at once. The whole body therefore runs in one step, wrapped in trace begin and end calls.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.modelselect.model.Selector$notifySelectCallbacks$1", f = "Selector.kt", l = {}, m = "invokeSuspend")
public final class NotifySelectCallbacksContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The item handed to notifyCallbacks; it is fixed when the instance is built.
    public final EffectItem $item;
    public final SelectorHolder selector;

    public NotifySelectCallbacksContinuation(SelectorHolder selectorHolder, EffectItem effectItem, Continuation<? super NotifySelectCallbacksContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.selector = selectorHolder;
        this.$item = effectItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation2 = (Continuation) new NotifySelectCallbacksContinuation(this.selector, this.$item, (Continuation<? super NotifySelectCallbacksContinuation>) continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((NotifySelectCallbacksContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Selector@9dcc.notifySelectCallbacks$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The delegate is read when the body runs, not at creation, so the call uses whatever
        // delegate the selector holds at that moment.
        this.selector.delegate.notifyCallbacks(this.$item);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Selector@9dcc.notifySelectCallbacks$1");
        return unit;
    }
}

/*
 * Receives an IconListState value and has the fragment display it. Unlike a scope-based lambda,
 * its first argument is the state value itself. create stores that value in state on a new
 * instance, and invoke passes it through create before running invokeSuspend with Unit, so each
 * value gets its own instance.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconListFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconListFragment$startObserve$1$1", f = "OfficialIconListFragment.kt", l = {}, m = "invokeSuspend")
public final class StartObserveIconContinuation extends SuspendLambda implements Function2<IconListState, Continuation<? super Unit>, Object> {
    // Holds the value passed to create. It is untyped here and cast to IconListState only when the
    // body runs, so create must receive an IconListState or the cast fails.
    public Object state;
    public final OfficialIconListFragment fragment;

    public StartObserveIconContinuation(OfficialIconListFragment officialIconListFragment, Continuation<? super StartObserveIconContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = officialIconListFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StartObserveIconContinuation startObserveIconContinuation = new StartObserveIconContinuation(this.fragment, (Continuation<? super StartObserveIconContinuation>) continuation);
        // This assignment carries the received value into invokeSuspend; without it the fragment
        // would be handed null.
        startObserveIconContinuation.state = obj;
        return (Continuation) startObserveIconContinuation;
    }

    @Override
    public final Object invoke(IconListState iconListState, Continuation<? super Unit> continuation) {
        return ((StartObserveIconContinuation) (Continuation) create(iconListState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OfficialIconListFragment@1f25.startObserve$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The fragment is read from the captured field, so every value received goes to the same
        // fragment.
        this.fragment.showIcons((IconListState) this.state);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OfficialIconListFragment@1f25.startObserve$1$1");
        return unit;
    }
}

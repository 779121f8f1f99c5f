/*
 * Coroutine body that forwards a primary-action click to the view model of the captured
 * AIPortraitTabFragment, with the call bracketed by begin and end trace markers. create copies the
 * fragment reference into a fresh instance, so each launch runs independently. invoke creates that
 * instance and runs it straight to completion with Unit, because the body has no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.portrait.tab.AIPortraitTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.portrait.tab.AIPortraitTabFragment$bindViews$2$1$1", f = "AIPortraitTabFragment.kt", l = {}, m = "invokeSuspend")
public final class PortraitBindViewsFirst extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIPortraitTabFragment fragment;

    public PortraitBindViewsFirst(AIPortraitTabFragment aIPortraitTabFragment, Continuation<? super PortraitBindViewsFirst> continuation) {
        super(2, continuation);
        this.fragment = aIPortraitTabFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is dropped; only the fragment and continuation carry over.
        return new PortraitBindViewsFirst(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PortraitBindViewsFirst) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIPortraitTabFragment@e881.bindViews$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The view model is fetched when the body runs rather than when the coroutine is created.
        this.fragment.getViewModel().onPrimaryActionClicked();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIPortraitTabFragment@e881.bindViews$2$1$1");
        return unit;
    }
}

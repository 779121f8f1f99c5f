/*
 * Coroutine body that forwards a secondary-action click to the view model of the captured
 * AIPortraitTabFragment, with the call bracketed by begin and end trace markers. create copies the
 * fragment reference into a fresh instance for each launch. invoke builds that instance and runs
 * it to completion with Unit, since nothing in the body suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.portrait.tab.AIPortraitTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.portrait.tab.AIPortraitTabFragment$bindViews$3$1$1", f = "AIPortraitTabFragment.kt", l = {}, m = "invokeSuspend")
public final class PortraitBindViewsSecond extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIPortraitTabFragment fragment;

    public PortraitBindViewsSecond(AIPortraitTabFragment aIPortraitTabFragment, Continuation<? super PortraitBindViewsSecond> continuation) {
        super(2, continuation);
        this.fragment = aIPortraitTabFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is dropped; only the fragment and continuation carry over.
        return new PortraitBindViewsSecond(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PortraitBindViewsSecond) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIPortraitTabFragment@e881.bindViews$3$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The view model is looked up at run time, so it reflects the fragment's state when the
        // coroutine executes.
        this.fragment.getViewModel().onSecondaryActionClicked();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIPortraitTabFragment@e881.bindViews$3$1$1");
        return unit;
    }
}

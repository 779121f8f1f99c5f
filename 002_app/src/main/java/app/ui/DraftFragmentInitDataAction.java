/*
 * Coroutine body that holds a DraftFragment. It refreshes the fragment's selection tip from the
 * view model's draftItems, then calls setLoadingState(true) on the view model. It never suspends,
 * and invoke builds a fresh instance through create and runs it at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

// Coroutine body of DraftFragment.initData$1$2.
@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment$initData$1$2", f = "DraftFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftFragmentInitDataAction extends SuspendLambda implements Function2 {

    public final DraftFragment fragment;

    public DraftFragmentInitDataAction(DraftFragment draftFragment, Continuation<? super DraftFragmentInitDataAction> continuation) {
        super(2, continuation);
        this.fragment = draftFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftFragment@975a.initData$1$2");
        CoroutineIntrinsics.suspended();
        // A failure passed in as obj is rethrown, so neither call below runs in that case.
        ResultKt.throwOnFailure(obj);
        // draftItems is read when this body runs, not when the lambda was created.
        fragment.updateSelectTip(fragment.getViewModel().draftItems);
        fragment.getViewModel().setLoadingState(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftFragment@975a.initData$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) ((Object) create(obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the fragment and the new continuation carry over.
        return (Continuation<Unit>) (Continuation) new DraftFragmentInitDataAction(fragment, (Continuation) continuation);
    }
}

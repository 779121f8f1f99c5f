/*
 * Coroutine body that holds a DraftFragment and has the same effect as
 * DraftFragmentInitDataAction. It refreshes the selection tip from the view model's draftItems,
 * then calls setLoadingState(true). It returns Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

// Coroutine body of DraftFragment.initViewAllData$2$2.
@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment$initViewAllData$2$2", f = "DraftFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftFragmentInitViewAllAction extends SuspendLambda implements Function2 {

    public final DraftFragment fragment;

    public DraftFragmentInitViewAllAction(DraftFragment draftFragment, Continuation<? super DraftFragmentInitViewAllAction> continuation) {
        super(2, continuation);
        this.fragment = draftFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftFragment@975a.initViewAllData$2$2");
        CoroutineIntrinsics.suspended();
        // ResultKt.throwOnFailure rethrows when obj carries a failure, so neither fragment call
        // runs then.
        ResultKt.throwOnFailure(obj);
        // draftItems is read at run time, so the tip matches the view model's list at that moment.
        fragment.updateSelectTip(fragment.getViewModel().draftItems);
        fragment.getViewModel().setLoadingState(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftFragment@975a.initViewAllData$2$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always starts a new instance from create rather than running this one, and passes
        // Unit as the result.
        return ((BaseContinuation) ((Object) create(obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the fragment and the new continuation carry over.
        return (Continuation<Unit>) (Continuation) new DraftFragmentInitViewAllAction(fragment, (Continuation) continuation);
    }
}

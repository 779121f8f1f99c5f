/*
 * Coroutine body that holds a DraftFragment and reports a draft page show. It passes the view
 * model's isEditMode as the first argument and true as the second. It never suspends and returns
 * Unit, and invoke creates a new instance through create and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

// Coroutine body of DraftFragment.initViewAllData$2$3.
@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment$initViewAllData$2$3", f = "DraftFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftFragmentViewAllShowAction extends SuspendLambda implements Function2 {

    public final DraftFragment fragment;

    public DraftFragmentViewAllShowAction(DraftFragment draftFragment, Continuation<? super DraftFragmentViewAllShowAction> continuation) {
        super(2, continuation);
        this.fragment = draftFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftFragment@975a.initViewAllData$2$3");
        CoroutineIntrinsics.suspended();
        // A failure passed in as obj is rethrown before the report is made.
        ResultKt.throwOnFailure(obj);
        // isEditMode is read when the body runs, so it reflects the view model at that moment.
        fragment.reportDraftPageShow(fragment.getViewModel().isEditMode, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftFragment@975a.initViewAllData$2$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) ((Object) create(obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the fragment and the new continuation carry over.
        return (Continuation<Unit>) (Continuation) new DraftFragmentViewAllShowAction(fragment, (Continuation) continuation);
    }
}

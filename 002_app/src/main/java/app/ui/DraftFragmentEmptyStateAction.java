/*
 * Coroutine body that holds a DraftFragment and a showEmpty flag. When the flag is false, it
 * reports a draft page show for the view model's current page type; when the flag is true, it
 * calls onViewAllClicked(false). It never suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

// Coroutine body of DraftFragment.initData$1$3.
@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment$initData$1$3", f = "DraftFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftFragmentEmptyStateAction extends SuspendLambda implements Function2 {

    // Set when the lambda is built; create copies it into each new instance.
    public final boolean showEmpty;

    public final DraftFragment fragment;

    public DraftFragmentEmptyStateAction(DraftFragment draftFragment, Continuation continuation, boolean showEmpty) {
        super(2, continuation);
        this.fragment = draftFragment;
        this.showEmpty = showEmpty;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftFragment@975a.initData$1$3");
        CoroutineIntrinsics.suspended();
        // A failure passed in as obj is rethrown here, before any fragment call.
        ResultKt.throwOnFailure(obj);
        // The two checks test opposite values of the flag, so exactly one fragment call runs each
        // time.
        if (!this.showEmpty) {
            fragment.reportDraftPageShow(fragment.getViewModel().currentPageType, false);
        }
        if (this.showEmpty) {
            fragment.onViewAllClicked(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftFragment@975a.initData$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance bound to the given continuation, and that instance is run
        // with Unit.
        return ((BaseContinuation) ((Object) create(obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the fragment, the flag and the new continuation
        // carry over.
        boolean showEmpty = this.showEmpty;
        return (Continuation<Unit>) (Continuation) new DraftFragmentEmptyStateAction(fragment, continuation, showEmpty);
    }
}

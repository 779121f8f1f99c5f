/*
 * Coroutine body that holds a DraftViewModel. It asks the view model's repository to remove the
 * load-more status from the view model's current draftItems. It never suspends and returns Unit,
 * and invoke builds a fresh instance through create and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

// Coroutine body of DraftViewModel.removeLoadMoreStatus.
@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel$removeLoadMoreStatus$2", f = "DraftViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveLoadMoreStatusAction extends SuspendLambda implements Function2 {

    public final DraftViewModel viewModel;

    public RemoveLoadMoreStatusAction(DraftViewModel viewModel, Continuation<? super RemoveLoadMoreStatusAction> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftViewModel@38a5.removeLoadMoreStatus$2");
        CoroutineIntrinsics.suspended();
        // A failure passed in as obj is rethrown here, before the repository is touched.
        ResultKt.throwOnFailure(obj);
        // The view model's own draftItems are passed, read at the moment this body runs.
        viewModel.repository.removeLoadMoreStatus(viewModel.draftItems);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftViewModel@38a5.removeLoadMoreStatus$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) ((Object) create(obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the view model and the new continuation carry over.
        return (Continuation<Unit>) (Continuation) new RemoveLoadMoreStatusAction(viewModel, (Continuation) continuation);
    }
}

/*
 * Suspend lambda used during board deletion that clears the selection of the view model's
 * BoardOperationHandler. create builds a fresh copy bound to a new continuation, and invoke runs
 * that copy with Unit. invokeSuspend does the work between TraceLogger begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel$deleteBoards$1$1", f = "LiveBoardsPageViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteBoardsRefreshCoroutine extends SuspendLambda implements Function2 {

    // View model whose displayStateManager is read when the lambda runs, not when it is built.
    public final LiveBoardsPageViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteBoardsRefreshCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteBoardsRefreshCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveBoardsPageViewModel@9d09.deleteBoards$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        BoardOperationHandler operationHandler = this.viewModel.displayStateManager;
        // Result is Unit when a handler was cleared and null when the view model has no handler.
        Unit unit;
        if (operationHandler != null) {
            operationHandler.clearSelection();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // The trace is closed on both handler branches before returning.
        TraceLogger.end("LiveBoardsPageViewModel@9d09.deleteBoards$1$1");
        return unit;
    }

    public DeleteBoardsRefreshCoroutine(LiveBoardsPageViewModel liveBoardsPageViewModel, Continuation<? super DeleteBoardsRefreshCoroutine> continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = liveBoardsPageViewModel;
    }
}

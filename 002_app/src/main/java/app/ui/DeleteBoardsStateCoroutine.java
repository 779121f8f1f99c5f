/*
 * Suspend lambda used during board deletion that passes the deleted board item and its success
 * flag to the view model through withState with a DeleteBoardsState. create copies the three
 * captured values into each new instance, so invoke always runs with the values given at
 * construction. The work sits between TraceLogger begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel$deleteBoards$1$5$1", f = "LiveBoardsPageViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteBoardsStateCoroutine extends SuspendLambda implements Function2 {

    public final LiveBoardsPageViewModel viewModel;

    // Board item the deletion result refers to.
    public final LiveBoardItem boardItem;

    // Whether the deletion succeeded; passed on unchanged to DeleteBoardsState.
    public final boolean success;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteBoardsStateCoroutine(this.viewModel, this.boardItem, this.success, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteBoardsStateCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveBoardsPageViewModel@9d09.deleteBoards$1$5$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        LiveBoardsPageViewModel model = this.viewModel;
        // withState runs a DeleteBoardsState built from the view model, the item and the flag.
        model.withState(new DeleteBoardsState(model, this.boardItem, this.success));
        // Unlike the refresh lambda for deletion, this one always returns Unit.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveBoardsPageViewModel@9d09.deleteBoards$1$5$1");
        return unit;
    }

    public DeleteBoardsStateCoroutine(LiveBoardsPageViewModel liveBoardsPageViewModel, LiveBoardItem boardItem, boolean success, Continuation<? super DeleteBoardsStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = liveBoardsPageViewModel;
        this.boardItem = boardItem;
        this.success = success;
    }
}

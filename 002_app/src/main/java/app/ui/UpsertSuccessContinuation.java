/*
 * Coroutine body that runs after an upsert call returns. It holds the view model, API response,
 * mode, request, board and force flag, and when resumed it hands them to an UpsertResponseHandler
 * run through the view model's withState. create clones the captured values into a new instance,
 * and invoke runs that clone at once with Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.LiveIntelligentBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

import alrelin.api.anchor.UpsertBoardResponse;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.LiveIntelligentBoardUpsertViewModel$upsertReally$3$3$1", f = "IntelligentBoardUpsertViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpsertSuccessContinuation extends SuspendBlock implements Function2 {
    public final UpsertRequest request;
    public final boolean force;
    public final ApiResponse<UpsertBoardResponse.ResponseData> resp;
    public final int mode;
    public final Board board;
    public final LiveIntelligentBoardUpsertViewModel model;

    public UpsertSuccessContinuation(
            LiveIntelligentBoardUpsertViewModel model,
            ApiResponse<UpsertBoardResponse.ResponseData> resp,
            int mode,
            UpsertRequest request,
            Board board,
            boolean force,
            SuspendContinuation<? super UpsertSuccessContinuation> continuation
    ) {
        super(2, (SuspendContinuation) continuation);
        this.model = model;
        this.resp = resp;
        this.mode = mode;
        this.request = request;
        this.board = board;
        this.force = force;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        // The new instance refers to the same response, request and board objects; only the
        // coroutine wrapper is new.
        return (SuspendContinuation) new UpsertSuccessContinuation(
                this.model,
                this.resp,
                this.mode,
                this.request,
                this.board,
                this.force,
                (SuspendContinuation) continuation
        );
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SuspendInvoker) create(o, (SuspendContinuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveIntelligentBoardUpsertViewModel@2b65.upsertReally$3$3$1");
        CoroutineState.getSuspended();
        // Response handling starts only after this check, so a failed resume value never reaches
        // withState.
        ResultUtils.throwOnFailure(result);
        LiveIntelligentBoardUpsertViewModel viewModel = this.model;
        // The handler gets whatever withState passes in but reads only its captured fields, and it
        // sets the new state itself through setState.
        viewModel.withState(new UpsertResponseHandler(
                this.resp,
                viewModel,
                this.mode,
                this.request,
                this.board,
                this.force
        ));
        Unit unit = Unit.INSTANCE;
        // The trace end is reached only when the body finishes without throwing.
        TraceLogger.end("LiveIntelligentBoardUpsertViewModel@2b65.upsertReally$3$3$1");
        return unit;
    }
}

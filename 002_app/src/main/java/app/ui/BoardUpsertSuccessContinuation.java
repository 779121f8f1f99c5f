/*
 * Coroutine body that applies a finished upsert response to LiveBoardUpsertViewModel inside
 * withState. When the response has data, it copies the returned id and status onto the request's
 * board, appends the board's unique id to the cached key list, sets a SuccessResult holding the
 * request and marks the edit complete. Without data, it sets an ErrorResult wrapping a new
 * NullPointerException, sets the edit version to upsert_board and also marks the edit complete.
 * create and invoke work as in the error counterpart.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.upsert.LiveBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import alrelin.api.anchor.UpsertBoardResponse;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.upsert.LiveBoardUpsertViewModel$upsertReally$3$3$1", f = "LiveBoardUpsertViewModel.kt", l = {}, m = "invokeSuspend")
public final class BoardUpsertSuccessContinuation extends SuspendLambda implements Function2 {
    public final LiveBoardUpsertViewModel model;
    // Server reply whose data decides between the success and error branches.
    public final AckResponse<UpsertBoardResponse.ResponseData> response;
    public final UpsertRequest request;
    public final Board board;

    public BoardUpsertSuccessContinuation(LiveBoardUpsertViewModel model, AckResponse<UpsertBoardResponse.ResponseData> response, UpsertRequest request, Board board, Continuation<? super BoardUpsertSuccessContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
        this.response = response;
        this.request = request;
        this.board = board;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BoardUpsertSuccessContinuation(model, response, request, board, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BoardUpsertSuccessContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveBoardUpsertViewModel@4837.upsertReally$3$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, before the state is touched, and the trace end
        // call is then skipped.
        ResultUtils.throwOnFailure(result);
        LiveBoardUpsertViewModel model = this.model;
        model.withState(it -> {
            UpsertBoardResponse.ResponseData data = response.data;
            if (data != null) {
                final UpsertRequest requestFinal = request;
                Board board = requestFinal.board;
                // The board is changed in place, so the SuccessResult below carries the
                // server-assigned id and status.
                board.id = data.boardId;
                board.status = data.boardStatus;
                // remember the saved board's key in the local cache
                String uniqueId = BoardIdHelper.uniqueId(this.board);
                CacheEntry2<List<String>> cache = BoardCacheSettings.cachedBoardKeys;
                List<String> value = cache.getValue();
                // The key is appended without a duplicate check, so saving the same board twice
                // stores the same key twice.
                value.add(uniqueId);
                cache.setValue(value);
                model.setState(it2 -> BoardState.copy((BoardState) it2, new SuccessResult(requestFinal), null, null, 30));
                BoardEventTracker.markEditComplete();
            } else {
                model.setState(it2 -> BoardState.copy((BoardState) it2, new ErrorResult(new NullPointerException()), null, null, 30));
                // Only the failure path sets the edit version, and it does so before marking
                // completion.
                BoardEventTracker.setEditVersion("upsert_board");
                BoardEventTracker.markEditComplete();
            }
            return Unit.INSTANCE;
        });
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveBoardUpsertViewModel@4837.upsertReally$3$3$1");
        return unit;
    }
}

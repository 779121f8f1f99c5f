/*
 * Coroutine body launched by BoardItemUpsertHandler that sends one board item to the server. It
 * builds the board API through RetrofitProvider, wraps the item in an UpsertBoardItemReq and
 * subscribes with an EmptyObserver, so the call is not awaited and its result is discarded. The
 * body has no suspension points, so it runs straight through on its first resumption.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.network.LiveBoardApi;
import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

import alrelin.api.anchor.UpsertBoardItemReq;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel$upsertBoardItem$1", f = "BoardsDisplayViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpsertBoardItemContinuation extends SuspendLambdaBase implements Function2 {
    public final BoardItem item;

    public UpsertBoardItemContinuation(BoardItem boardItem, SuspendContinuation<? super UpsertBoardItemContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.item = boardItem;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Each start gets a fresh instance carrying the same captured item.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new UpsertBoardItemContinuation(this.item, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("BoardsDisplayViewModel@4e.upsertBoardItem$1");
        SuspendMarkers.suspendedMarker();
        // A failed resume value is rethrown here, before any request is built.
        ResultUtils.throwOnFailure(obj);
        RetrofitProvider.getInstance();
        LiveBoardApi liveBoardApi = (LiveBoardApi) RetrofitProvider.create(LiveBoardApi.class);
        UpsertBoardItemReq upsertBoardItemReq = new UpsertBoardItemReq();
        upsertBoardItemReq.boardItem = this.item;
        // Subscribing starts the request without waiting for it; its outcome goes to the
        // EmptyObserver, not back to the caller.
        liveBoardApi.upsertBoardItem(upsertBoardItemReq).observeWith(new EmptyObserver<>()).subscribe();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("BoardsDisplayViewModel@4e.upsertBoardItem$1");
        return unit;
    }
}

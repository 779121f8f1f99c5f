/*
 * Renders a board item natively and registers it with the shared LiveBoardManager in one
 * synchronous pass. It checks whether the board id already maps to an effect-rendered view, then
 * stores the new view and copies the manager's pause and suspend flags into its config. It then
 * adds the view to the window, handles the stale texture when needed, notifies the status
 * callback, schedules a refresh and closes the trace session.
 */
package app.ui;

import app.lambda.BoardViewRunnable;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardsRenderPerfOptSetting;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;

public final class NativeBoardRenderer implements BoardItemRenderer {
    public final LiveBoardManager boardManager;

    public NativeBoardRenderer(LiveBoardManager liveBoardManager) {
        this.boardManager = liveBoardManager;
    }

    @Override
    public final Object renderItem(Context context, BoardItemView boardItemView, BoardShowOptions boardShowOptions, SuspendContinuation<? super Unit> continuation) {
        boolean z;
        BoardTrace boardTrace = BoardTrace.instance;
        // The trace id is the arithmetic sum of group id and board id, so group 100 with board 7
        // gives 107. Every trace call below uses the same sum.
        BoardTrace.markStage(boardItemView.getGroupId() + boardItemView.getBoardId(), NativeRenderStage.instance, "native_render");
        LiveBoardManager liveBoardManager = this.boardManager;
        // A board that replaces one previously rendered by effect needs its stale texture checked.
        if (LivePcsBoardsRenderPerfOptSetting.INSTANCE.enabled()) {
            // This lookup must run before the put below, which overwrites the entry. z ends true
            // only when the setting is on and the earlier view under this id had nativeRender
            // false.
            BoardItemView boardItemView2 = liveBoardManager.boards.get(Long.valueOf(boardItemView.getBoardId()));
            if (boardItemView2 != null) {
                z = !boardItemView2.getConfig().nativeRender;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        this.boardManager.boards.put(Long.valueOf(boardItemView.getBoardId()), boardItemView);
        BoardConfig config = boardItemView.getConfig();
        config.hasPausedEffects = this.boardManager.hasPausedEffects;
        BoardConfig config2 = boardItemView.getConfig();
        LiveBoardManager liveBoardManager2 = this.boardManager;
        config2.effectsSuspended = liveBoardManager2.effectsSuspended;
        liveBoardManager2.addViewToWindow(boardItemView, true);
        if (z) {
            LiveBoardManager liveBoardManager3 = this.boardManager;
            long boardId = boardItemView.getBoardId();
            BooleanHolder booleanHolder = new BooleanHolder();
            View view = boardItemView.getView();
            // Without a view nothing can be posted, so the texture is dropped at once with reason
            // no_view. Otherwise one task goes through ViewTasks and a second is posted 500 ms
            // later, and both share one BooleanHolder.
            if (view == null) {
                LiveBoardManager.dropStaleTexture(booleanHolder, liveBoardManager3, boardId, "no_view");
            } else {
                ViewTasks.schedule(view, new BoardViewRunnable(booleanHolder, liveBoardManager3, boardId, 3));
                HandlerHook.viewPostDelay(view, new BoardViewRunnable(booleanHolder, liveBoardManager3, boardId, 4), 500L);
            }
        }
        BoardTrace.markStage(boardItemView.getGroupId() + boardItemView.getBoardId(), new RectHolder(new Rect()), null);
        BoardItemStatusListener statusCallback = boardItemView.getStatusCallback();
        if (statusCallback != null) {
            statusCallback.onRendered();
        }
        this.boardManager.scheduleRefresh();
        // Flag 6 sets bits 2 and 4, so the session reports under liveboards_2 with no error state
        // and its holder is removed. Returning Unit completes the call without suspending.
        BoardTrace.endBusinessSession(boardTrace, boardItemView.getGroupId() + boardItemView.getBoardId(), null, 6);
        return Unit.INSTANCE;
    }
}

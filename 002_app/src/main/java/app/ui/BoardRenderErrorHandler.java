/*
 * Error consumer for a board render. It logs an EffectApplyError analytics event with the board id
 * and message, logs and reports code -5002, and sends false to the board state's onResult. Unless
 * effect apply was bypassed, it also closes the edit segment, sends the edit record with version
 * effect, sends the apply record with error code -1, and pushes true on
 * PreviewBoardRenderDoneEvent through wI0.
 */
package app.ui;

import com.bytedance.android.live.PreviewBoardRenderDoneEvent;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

public final class BoardRenderErrorHandler<T> implements Consumer2 {

    public final Board board;

    public final boolean bypassEffectApply;

    public final ActiveBoardState boardState;

    public final BoardsDisplayView displayView;

    public BoardRenderErrorHandler(Board board, boolean bypassEffectApply, ActiveBoardState boardState, BoardsDisplayView displayView) {
        this.board = board;
        this.bypassEffectApply = bypassEffectApply;
        this.boardState = boardState;
        this.displayView = displayView;
    }

    @Override
    public final void accept(Object o) {
            TraceUtils.beginSection("BoardsDisplayView@c6de.renderBoard$2");
            Throwable th = (Throwable) o;
            BoardEventLogger.logError(AnalyticsScope.ANCHOR, "Render", "EffectApplyError", new Pair[]{new Pair<>("boardId", this.board.id), new Pair<>("error", th != null ? th.getMessage() : null)});
            Logger13.error("BoardsDisplayView", th);

            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("renderBoard.effect onError bypassEffectApply=");
            sb.append(this.bypassEffectApply);
            sb.append(": ");
            sb.append(th != null ? th.getMessage() : null);
            ErrorReporter17.report(-5002, StringBuilderUtils.toText(sb));

            this.boardState.onResult.invoke(false);
            if (!this.bypassEffectApply) {
                BoardPerfTracker.instance.endEditSegment();
                // setEditVersion sends the edit record and then clears it.
                BoardPerfTracker.instance.setEditVersion("effect");
                // With a null throwable the message is null, so onApplyError returns without
                // recording or sending.
                BoardPerfTracker.instance.onApplyError(-1, th != null ? th.toString() : null);
                DataChannel dataChannel = this.displayView.getDataChannel();
                if (dataChannel != null) {
                    dataChannel.wI0(PreviewBoardRenderDoneEvent.class, true);
                }
            }
            TraceUtils.endSection("BoardsDisplayView@c6de.renderBoard$2");
    }
}

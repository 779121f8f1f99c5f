/*
 * Result consumer for a board render. It clears renderJob and logs EffectApplyDone with the
 * result. On false it reports code -5010 and sends false to onResult. On true it hands the board
 * to onRendered, closes the edit segment, stamps the apply success time and sends the apply
 * record. bypassEffectApply only changes the report text here.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardRenderSuccessHandler<T> implements Consumer2 {

    public final BoardsDisplayView displayView;

    public final Board board;

    public final boolean bypassEffectApply;

    public final ActiveBoardState boardState;

    public final Function1<Board, Unit> onRendered;

    public BoardRenderSuccessHandler(BoardsDisplayView displayView, Board board, boolean bypassEffectApply, ActiveBoardState boardState, Function1<? super Board, Unit> onRendered) {
        this.displayView = displayView;
        this.board = board;
        this.bypassEffectApply = bypassEffectApply;
        this.boardState = boardState;
        this.onRendered = (Function1<Board, Unit>) onRendered;
    }

    @Override
    public final void accept(Object o) {
            TraceUtils.beginSection("BoardsDisplayView@c6de.renderBoard$1");
            Boolean bool = (Boolean) o;
            this.displayView.renderJob = null;
            BoardEventLogger.logEvent(AnalyticsScope.ANCHOR, "Render", "EffectApplyDone", new Pair[]{new Pair<>("boardId", this.board.id), new Pair<>("success", bool)});
            if (!bool.booleanValue()) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("renderBoard.effect onSuccess(false) bypassEffectApply=");
                sb.append(this.bypassEffectApply);
                sb.append(" boardId=");
                sb.append(this.board.id);
                ErrorReporter17.report(-5010, StringBuilderUtils.toText(sb));
                this.boardState.onResult.invoke(false);
            } else {
                BoardDebugLog.logBoardDebug("BoardsDisplayView", "renderBoardAfterApply");
                this.onRendered.invoke(this.board);

                // The first call after the edit opens marks the initial preview as ready; later
                // calls close the open segment.
                BoardPerfTracker.endEditSegment();

                // 记录成功时间并上报
                ApplyPerfRecord record = BoardPerfTracker.applyRecord;
                if (record != null) {
                    // successTime feeds board_apply_duration and board_complete_duration in the
                    // report.
                    record.successTime = System.currentTimeMillis();

                    // The report is sent only when finishPerf gave the record a board id, and
                    // applyRecord is cleared either way.
                    BoardPerfTracker.reportApplyPerf();
                }
            }
            TraceUtils.endSection("BoardsDisplayView@c6de.renderBoard$1");
    }
}

/*
 * Result consumer for a preview render. It clears the display view's renderJob. On false it
 * reports code -5008 with the native flag and board id, then passes false to the preview state's
 * onResult; on true it writes a debug log and hands the board to onRendered. Unlike the render
 * success handler, it touches no performance records.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardPreviewSuccessHandler<T> implements Consumer2 {

    public final BoardsDisplayView displayView;

    public final boolean isNativeBoard;

    public final Board board;

    public final PreviewBoardState previewState;

    public final Function1<Board, Unit> onRendered;

    public BoardPreviewSuccessHandler(BoardsDisplayView displayView, boolean isNativeBoard, Board board, PreviewBoardState previewState, Function1<? super Board, Unit> onRendered) {
        this.displayView = displayView;
        this.isNativeBoard = isNativeBoard;
        this.board = board;
        this.previewState = previewState;
        this.onRendered = (Function1<Board, Unit>) onRendered;
    }

    @Override
    public final void accept(Object o) {
            TraceUtils.beginSection("BoardsDisplayView@c6de.renderPreviewBoard$1");
            // A null result would fail here on unboxing.
            Boolean bool = (Boolean) o;
            // Cleared before branching, so the finished job is gone whichever result arrived.
            this.displayView.renderJob = null;
            if (!bool.booleanValue()) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("renderPreviewBoard.effect onSuccess(false) isNativeBoard=");
                sb.append(this.isNativeBoard);
                sb.append(" boardId=");
                sb.append(this.board.id);
                ErrorReporter17.report(-5008, StringBuilderUtils.toText(sb));
                this.previewState.onResult.invoke(false);
            } else {
                BoardDebugLog.logBoardDebug("BoardsDisplayView", "renderBoardAfterApply");
                this.onRendered.invoke(this.board);
            }
            TraceUtils.endSection("BoardsDisplayView@c6de.renderPreviewBoard$1");
    }
}

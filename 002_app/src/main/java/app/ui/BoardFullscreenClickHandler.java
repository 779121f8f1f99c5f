/*
 * Click callback for a board item: it hands the clicked BoardItemView and the presenter's context
 * to the view model's click handling, then logs render performance for the stored board with the
 * label "full" and two counts of 1.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardFullscreenClickHandler extends _02pH implements Function1 {
    public final Board board;
    public final BoardsDisplayView presenter;

    public BoardFullscreenClickHandler(BoardsDisplayView boardsDisplayView, Board board) {
        super(1);
        this.presenter = boardsDisplayView;
        this.board = board;
    }

    @Override
    public final Object invoke(Object viewObject) {
        BoardItemView boardItemView = (BoardItemView) viewObject;
        this.presenter.getViewModel().handleBoardItemClick(boardItemView, this.presenter.getContext());
        // Logging follows the click handling, so an exception thrown by handleBoardItemClick skips
        // it.
        this.presenter.logRenderPerf(this.board, "full", 1, 1);
        return Unit.INSTANCE;
    }
}

/*
 * Click callback that prefers a caller-supplied handler: when one was given, it receives the
 * clicked view; otherwise the display view's view model handles the click with the display view's
 * context.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemClickHandler2 extends _02pH implements Function1 {
    public final Function1<BoardItemView, Unit> onItemClick;
    public final BoardsDisplayView displayView;

    public BoardItemClickHandler2(BoardDeliveryAdapter boardDeliveryAdapter, BoardsDisplayView boardsDisplayView) {
        super(1);
        // The adapter becomes the override handler; passing null selects the view-model fallback
        // for every click.
        this.onItemClick = boardDeliveryAdapter;
        this.displayView = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object viewObject) {
        // The argument must be a BoardView, or the cast fails before either branch runs.
        BoardView boardView = (BoardView) viewObject;
        Function1<BoardItemView, Unit> function1 = this.onItemClick;
        if (function1 != null) {
            function1.invoke(boardView);
        } else {
            this.displayView.getViewModel().handleBoardItemClick(boardView, this.displayView.getContext());
        }
        return Unit.INSTANCE;
    }
}

/*
 * When a BaseBoardView is selected, reads its current board identifier and passes it first to the
 * presenter's selection tracker and then to its transition policy.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardSelectionChangeHandler extends _02pH implements Function1 {
    public final BoardsDisplayView presenter;

    public BoardSelectionChangeHandler(BoardsDisplayView boardsDisplayView) {
        super(1);
        this.presenter = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object viewObject) {
        BaseBoardView itemView = (BaseBoardView) viewObject;
        // The tracker is told before the transition policy; an exception from the tracker skips
        // the policy call.
        this.presenter.selectionTracker.onBoardSelected(itemView.getCurrentBoardIdentifier());
        this.presenter.transitionPolicy.onBoardTransition(itemView.getCurrentBoardIdentifier());
        return Unit.INSTANCE;
    }
}

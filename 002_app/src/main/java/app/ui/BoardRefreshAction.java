/*
 * Zero-argument action that posts a new BoardRefreshEvent, built with null, to the view model's
 * event channel each time it runs, then returns Unit.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardRefreshAction extends _02pH implements Function0 {
    public final BoardViewModel viewModel;

    public BoardRefreshAction(BoardViewModel boardViewModel) {
        super(0);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.eventChannel.post(new BoardRefreshEvent(null));
        return Unit.INSTANCE;
    }
}

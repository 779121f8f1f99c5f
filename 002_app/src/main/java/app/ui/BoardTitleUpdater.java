/*
 * Callback that casts its argument to String and stores it as the view model's groupId, replacing
 * the previous value; a null argument stores null.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardTitleUpdater extends _02pH implements Function1 {
    public final BoardsDisplayView presenter;

    public BoardTitleUpdater(BoardsDisplayView boardsDisplayView) {
        super(1);
        this.presenter = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object titleObject) {
        String title = (String) titleObject;
        this.presenter.getViewModel().groupId = title;
        return Unit.INSTANCE;
    }
}

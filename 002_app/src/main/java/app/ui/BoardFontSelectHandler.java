/*
 * Receives a view, installs it as the board view's font-select view when it is non-null, and then
 * tells the board view that its content size was updated.
 */
package app.ui;

import android.view.View;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardFontSelectHandler extends _02pH implements Function1 {
    public final BoardView boardView;

    public BoardFontSelectHandler(BoardView boardView) {
        super(1);
        this.boardView = boardView;
    }

    @Override
    public final Object invoke(Object viewObject) {
        View view = (View) viewObject;
        if (view != null) {
            this.boardView.setFontSelectView(view);
        }
        // This runs for a null view too, so the size update happens whether or not a view was
        // supplied.
        this.boardView.onContentSizeUpdated();
        return Unit.INSTANCE;
    }
}

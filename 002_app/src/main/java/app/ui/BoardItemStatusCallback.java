/*
 * Adapts status events to a BoardView: recycling is ignored, becoming visible makes the view
 * notify that a board item was removed, and render errors run the view's optional error callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardItemStatusCallback implements BoardItemStatusListener {
    public final BoardView view;

    public BoardItemStatusCallback(BoardView view) {
        this.view = view;
    }

    @Override
    public final void onRecycled() {
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            this.view.notifyBoardItemRemoved();
        }
    }

    @Override
    public final void onRenderError() {
        // The callback is read again on each error, so a callback set after construction is used;
        // null means no action.
        Function0<Unit> onBoardItemRenderError = this.view.getOnBoardItemRenderError();
        if (onBoardItemRenderError != null) {
            onBoardItemRenderError.invoke();
        }
    }
}

/*
 * Global-layout listener that keeps only the given view; the BoardView argument is not stored and
 * the callback does nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class BoardLayoutListenerAlt implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    public BoardLayoutListenerAlt(View view, BoardView boardView) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
    }
}

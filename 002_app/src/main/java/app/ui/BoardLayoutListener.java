/*
 * Global-layout listener that keeps only the given view; the BaseBoardView argument is not stored
 * and the callback does nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class BoardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    public BoardLayoutListener(View view, BaseBoardView baseBoardView) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
    }
}

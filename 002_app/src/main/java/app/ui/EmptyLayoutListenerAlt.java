/*
 * Global-layout listener whose callback throws a NullPointerException every time it runs.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class EmptyLayoutListenerAlt implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
        throw null;
    }
}

/*
 * Turns scroll callbacks into a single vertical delta passed to a stored function; horizontal
 * values are ignored, and a null callback makes it a no-op.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionScrollListener implements ScrollChangeListener {
    public final Function1<Integer, Unit> callback;

    public FunctionScrollListener(ScrollDeltaCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onScrolled(ProgressView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Function1<Integer, Unit> function = this.callback;
        if (function != null) {
            // E.g. scrollY 120 after 100 passes 20; scrolling back up gives a negative value.
            function.invoke(scrollY - oldScrollY);
        }
    }
}

/*
 * Waits for a text view to have a Layout and then delivers that layout's line count to a
 * continuation.
 */
package app.ui;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class LineCountLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView view;
    public final CancellableContinuation2<Integer> continuation;

    public LineCountLayoutListener2(TextView view, CancellableContinuationImpl2 continuation) {
        this.view = view;
        this.continuation = continuation;
    }

    @Override
    public final void onGlobalLayout() {
        Layout layout = view.getLayout();
        // Callbacks that arrive before a layout exists are ignored and keep the listener
        // registered; the first one with a layout removes it, so the count is delivered at most
        // once.
        if (layout != null) {
            ViewUtils.removeGlobalLayoutListener(view.getViewTreeObserver(), this);
            // A continuation that is no longer active is not resumed.
            if (this.continuation.isActive()) {
                this.continuation.resumeValue(null, layout.getLineCount());
            }
        }
    }
}

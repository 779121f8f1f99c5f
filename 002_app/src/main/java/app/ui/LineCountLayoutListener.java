/*
 * Runs once, after the text view's next global layout. It unregisters itself first so the font
 * change cannot re-trigger it, then switches the Tux font only when the text occupies exactly two
 * lines.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.tux.input.TuxTextView;

public final class LineCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TuxTextView textView;

    public LineCountLayoutListener(TuxTextView tuxTextView) {
        this.textView = tuxTextView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewUtils.removeOnGlobalLayoutListener(this.textView.getViewTreeObserver(), this);
        if (this.textView.getLineCount() == 2) {
            this.textView.setTuxFont(82);
        }
    }
}

/*
 * A TuxTextView that drives its marquee from whether the first line fits. It always reports itself
 * focused, and when it gains focus or window focus it becomes selected only if the text is
 * truncated.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;

public final class MarqueeTextView3 extends TuxTextView {
    public final boolean isTextTruncated() {
        // The text width is the view width minus the left and right compound padding: a 300-pixel
        // view with 10 pixels on each side leaves 280.
        int width = (getRight() - getLeft()) - getCompoundPaddingLeft();
        int compoundPaddingRight = width - getCompoundPaddingRight();
        if (compoundPaddingRight > 0) {
            Layout layout = getLayout();
            // Only the first line is measured, so a 290-wide line in 280 counts as truncated. A
            // null layout or a non-positive width returns false.
            if (layout != null && getLayout().getLineWidth(0) > compoundPaddingRight) {
                return true;
            }
        }
        return false;
    }

    // Toggling selection restarts the marquee when the text does not fit
    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            boolean isTextTruncated = isTextTruncated();
            // Setting the opposite value first makes the second call a real change of selected
            // state; losing focus clears the selection.
            setSelected(!isTextTruncated);
            setSelected(isTextTruncated);
            return;
        }
        setSelected(false);
    }

    @Override
    public final boolean isFocused() {
        // Reports focus unconditionally, whichever view actually holds input focus.
        return true;
    }

    @Override
    public final void onFocusChanged(boolean z, int i2, Rect rect) {
        super.onFocusChanged(z, i2, rect);
        if (z) {
            boolean isTextTruncated = isTextTruncated();
            setSelected(!isTextTruncated);
            setSelected(isTextTruncated);
            return;
        }
        setSelected(false);
    }

    @Override
    public final String toString() {
        StringBuilder sm = StringBuilderUtils.newBuilder();
        sm.append(super.toString());
        sm.append(", text: ");
        sm.append((Object) getText());
        String s = StringBuilderUtils.build(sm);
        return s;
    }

    public MarqueeTextView3(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}

/*
 * Reports itself as focused at all times and tracks whether its first text line overflows. When
 * the view or its window gains focus, it sets the selected state to that clipped result. Losing
 * focus clears the selection. toString adds the current text to the default description.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;

public final class MarqueeTuxTextView extends TuxTextView {

    // Define 'isFocused()' to return true for the 'marquee' scrolling effect.
    @Override
    public final boolean isFocused() { return true; }

    public final boolean isTextClipped() {
        // Usable width is the view width minus the left and right compound paddings.
        int availableWidth = (getRight() - getLeft()) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // A non-positive width, such as before layout, means the text is treated as not clipped.
        if (availableWidth > 0) {
            Layout textLayout = getLayout();
            if (textLayout != null) {
                Float lineWidth = Float.valueOf(textLayout.getLineWidth(0));
                if (lineWidth != null) {
                    // Example: a first line of 520 px against 480 px of content returns true.
                    float currentLineWidth = getLayout().getLineWidth(0);
                    if (currentLineWidth > availableWidth) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // Adds ", text: " and the current text after the superclass description.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(super.toString()).append(", text: ").append((Object) getText()));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            boolean isClipped = isTextClipped();
            // Flipping first guarantees that the second setSelected call actually changes the
            // state.
            setSelected(!isClipped);
            setSelected(isClipped);
        } else {
            setSelected(false);
        }
    }

    public MarqueeTuxTextView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            boolean isClipped = isTextClipped();
            setSelected(!isClipped);
            setSelected(isClipped);
        } else {
            // Losing view focus always clears selection.
            setSelected(false);
        }
    }
}

/*
 * Reports itself as focused at all times. On focus or window-focus gain, it sets its selected
 * state to whether the first layout line is wider than the content area, and it clears selection
 * on loss. toString appends the current text to the superclass description.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;

public final class MarqueeTuxTextViewAlt extends TuxTextView {

    // Returns true by default for marquee effect
    @Override
    public final boolean isFocused() {
        return true;
    }

    public final boolean isTextClipped() {
        // Content area is the view width without the compound paddings on either side.
        int availableWidth = (getRight() - getLeft()) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Zero or negative before layout, so the text then counts as not clipped.
        if (availableWidth <= 0) {
            return false;
        }

        Layout layout = getLayout();
        if (layout != null) {
            Float lineWidth = layout.getLineWidth(0);
            // Only the first line is measured; e.g. 600 px of text in a 500 px area returns true.
            if (lineWidth != null && getLayout().getLineWidth(0) > (float) availableWidth) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // Appends ", text: " and the current text to the default description.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(super.toString()).append(", text: ").append((Object) getText()));
    }

    @Override
    public final void onWindowFocusChanged(boolean specialControlFocusing) {
        super.onWindowFocusChanged(specialControlFocusing);
        if (specialControlFocusing) {
            boolean textClipped = isTextClipped();
            // The opposite value is set first so the next call always changes the selected state.
            setSelected(!textClipped);
            setSelected(textClipped);
        } else {
            // Losing window focus deselects the view.
            setSelected(false);
        }
    }

    public MarqueeTuxTextViewAlt(Context context, AttributeSet attributeSet) {
        // Uses 0 as the default style attribute.
        super(context, attributeSet, 0);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused) {
            boolean clipped = isTextClipped();
            setSelected(!clipped);
            setSelected(clipped);
        } else {
            // Losing view focus deselects the view.
            setSelected(false);
        }
    }
}

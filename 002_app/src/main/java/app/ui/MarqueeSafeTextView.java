/*
 * Reports itself as focused at all times. Whenever it or its window gains focus, it sets its
 * selected state to whether its first text line is wider than the content area. Losing either kind
 * of focus clears the selection.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

public final class MarqueeSafeTextView extends SafeAppTextView {
    public MarqueeSafeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Always reports focus so the marquee effect keeps running
    @Override
    public final boolean isFocused() {
        return true;
    }

    public final boolean isTextClipped() {
        // Content width is the view width minus the compound paddings, which include any compound
        // drawables.
        int availableWidth = (getRight() - getLeft()) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // The width is zero before layout, so an unmeasured view never counts as clipped.
        if (availableWidth <= 0) {
            return false;
        }

        Layout layout = getLayout();
        if (layout != null) {
            Float lineWidth = layout.getLineWidth(0);
            if (lineWidth != null) {
                Layout currentLayout = getLayout();
                Float currentLineWidth = currentLayout != null ? Float.valueOf(currentLayout.getLineWidth(0)) : null;
                if (currentLineWidth > (float) availableWidth) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onWindowFocusChanged(boolean specialControlFocusing) {
        super.onWindowFocusChanged(specialControlFocusing);
        if (specialControlFocusing) {
            boolean textClipped = isTextClipped();
            // Setting the opposite value first makes the next call a real state change, even when
            // the view already had that selected state.
            setSelected(!textClipped);
            setSelected(textClipped);
        } else {
            // Without window focus the view is deselected.
            setSelected(false);
        }
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            boolean clipped = isTextClipped();
            setSelected(!clipped);
            setSelected(clipped);
        } else {
            setSelected(false);
        }
    }
}

/*
 * A frame layout that can pin its measured width. A positive fixed width replaces the incoming
 * width spec with an exact one. Zero leaves measurement to the parent's spec.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FixedWidthFrameLayout extends FrameLayout {
    public int fixedWidth;

    public FixedWidthFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        if (this.fixedWidth > 0) {
            int mode = View.MeasureSpec.getMode(i);
            int size = View.MeasureSpec.getSize(i);
            // Mode 0 is UNSPECIFIED, so the fixed width is used as is. Under AT_MOST or EXACTLY
            // the fixed width is capped at the offered size. For example, a fixed width of 300
            // with 200 offered measures exactly 200.
            if (mode != 0) {
                size = Math.min(this.fixedWidth, size);
            } else {
                size = this.fixedWidth;
            }
            // 1073741824 is MeasureSpec.EXACTLY, so children are measured against this width
            // alone.
            i = View.MeasureSpec.makeMeasureSpec(size, 1073741824);
        }
        super.onMeasure(i, i2);
    }

    public void setFixedWidth(int i) {
        // Negative input is clamped to 0, which turns pinning off. A new layout is requested only
        // when the value actually changes.
        i = Math.max(0, i);
        if (this.fixedWidth != i) {
            this.fixedWidth = i;
            requestLayout();
        }
    }
}

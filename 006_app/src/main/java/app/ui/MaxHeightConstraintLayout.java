/*
 * ConstraintLayout that caps its measured height at maxHeight while still honouring the view's
 * minimum height. setMaxHeightPx stores a new cap and requests layout only when the value changes.
 * onMeasure rewrites the height spec before the normal measure pass. It then raises a result that
 * came out too short to the minimum height, which is itself cut back to the cap.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MaxHeightConstraintLayout extends ConstraintLayout {

    public int maxHeight;
    public final int getMaxHeightPx() {
        return this.maxHeight;
    }

    public MaxHeightConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MaxHeightConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Integer.MAX_VALUE means no cap, and onMeasure also ignores any value below 1.
        this.maxHeight = Integer.MAX_VALUE;
    }

    public final void setMaxHeightPx(int heightPx) {
        if (this.maxHeight != heightPx) {
            this.maxHeight = heightPx;
            ((ConstraintLayout) this).requestLayout();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 <= this.maxHeight && this.maxHeight < Integer.MAX_VALUE) {
            // AT_MOST takes the smaller of the parent size and the cap: AT_MOST 800 with cap 500
            // becomes AT_MOST 500. UNSPECIFIED (mode 0) becomes AT_MOST cap. EXACTLY is lowered to
            // the cap only when it is larger, so EXACTLY 300 with cap 500 stays 300.
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (mode != MeasureSpec.AT_MOST) {
                if (mode != 0) {
                    if (mode == MeasureSpec.EXACTLY && size > this.maxHeight) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.EXACTLY);
                    }
                } else {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
                }
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(size, this.maxHeight), MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minHeight = ((View) this).getMinimumHeight();
        // A result shorter than the minimum height is raised. With minimum 200, cap 150 and
        // measured 100, the final height is 150; with no cap it would be 200.
        if (minHeight > 0 && ((View) this).getMeasuredHeight() < minHeight) {
            int clampedMax = 1 <= this.maxHeight && this.maxHeight < Integer.MAX_VALUE
                    ? Math.min(minHeight, this.maxHeight)
                    : minHeight;
            this.setMeasuredDimension(((View) this).getMeasuredWidth(), clampedMax);
        }
    }
}

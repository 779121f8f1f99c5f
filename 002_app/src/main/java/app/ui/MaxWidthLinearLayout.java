/*
 * LinearLayout that, after normal measuring, replaces a measured width above 136 dp with exactly
 * 154 dp while keeping the measured height.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class MaxWidthLinearLayout extends LinearLayout {
    public MaxWidthLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        UnitIntToFloat21 dpUnit = DpConverter.toFloatDp(136);
        // For example, a 140 dp measured width becomes 154 dp, while widths up to 136 dp stay as
        // measured.
        if (getMeasuredWidth() > DensityUtils.dpToPx(dpUnit)) {
            UnitIntToFloat21 dpUnit2 = DpConverter.toFloatDp(154);
            setMeasuredDimension(DensityUtils.dpToPx(dpUnit2), getMeasuredHeight());
        }
    }
}

/*
 * FrameLayout whose width is forced to ratio times the height given by the parent, defaulting to
 * 0.5625, which is 9/16.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RatioFrameLayout extends FrameLayout {
    public float ratio = 0.5625f;

    public RatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The new ratio takes effect at the next measure pass; setRatio does not request a layout
     * itself.
     */
    public void setRatio(float f) {
        this.ratio = f;
    }

    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i2);
        float f = this.ratio;
        // A ratio of 0 keeps the parent's width spec unchanged.
        if (f != 0.0f) {
            // 1073741824 is MeasureSpec.EXACTLY; for example, a height of 1600 px gives an exact
            // width of (int) (0.5625 * 1600) = 900.
            i = View.MeasureSpec.makeMeasureSpec((int) (f * ((float) size)), 1073741824);
        }
        super.onMeasure(i, i2);
    }
}

/*
 * Slot view that, when given a height, converts it to pixels and applies layout params with that
 * height and a width of -1.
 */
package app.ui;

import android.content.Context;

public final class SizedFrameView extends SlotBaseView {
    /**
     * Null when no height was given or when bit 8 dropped it; in that case the layout params are
     * left untouched.
     */
    public final Integer fixedHeight;

    public SizedFrameView(int flags, Context context, Integer num) {
        super(context, null, 0);
        // Bit 8 of the flags drops the given height
        if ((flags & 8) != 0) {
            num = null;
        }
        this.fixedHeight = num;
        if (num != null) {
            int height = DimenUtils.toPixels(DpConverter.toDimension(num));
            ConstraintLayoutParams constraintLayoutParams = new ConstraintLayoutParams(-1, height);
            ViewUtils2.initView(this);
            setLayoutParams(constraintLayoutParams);
        }
    }

    public final Integer getFixedHeight() {
        return this.fixedHeight;
    }
}

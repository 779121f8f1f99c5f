/*
 * Round image view that sizes itself as a square of 24 dp, or 1.4 times that when enlarged. Like
 * the other views here, it releases itself on detach and reports draw-time RuntimeExceptions.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class ScaledThumbnailView extends BaseRoundImageView {
    /**
     * Computed once per instance, at construction.
     */
    public final int baseSize = DimenUtils.roundToInt(DpConverter.dpToPx(24));

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void updateSize(boolean enlarged) {
        int base = this.baseSize;
        // For example, if 24 dp is 72 px, enlarged gives (int) 100.8 = 100.
        int size = enlarged ? (int) (base * 1.4f) : base;
        // Returns early when the width already matches or the size is not positive, which avoids a
        // needless layout pass.
        if (getLayoutParams().width == size || size <= 0) {
            return;
        }
        getLayoutParams().width = size;
        getLayoutParams().height = size;
        requestLayout();
    }

    public ScaledThumbnailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

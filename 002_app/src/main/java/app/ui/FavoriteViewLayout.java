/*
 * Scale image view for a favorite icon. It attaches a FavoriteViewScaleHelper lazily and reports a
 * 24 dp landscape drawable width, the same width that helper uses. It also releases itself on
 * detach and reports draw-time RuntimeExceptions before rethrowing them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class FavoriteViewLayout extends BaseScaleImageView {
    /**
     * Reuses any helper already set; otherwise it creates and stores one, so later calls return
     * the same instance.
     */
    @Override
    public ScaleHelper2 getFavoriteViewScaleHelper() {
        ScaleHelper2 scaleHelper = getScaleHelper();
        if (scaleHelper == null) {
            scaleHelper = new FavoriteViewScaleHelper();
            setScaleHelper(scaleHelper);
        }
        return scaleHelper;
    }

    @Override
    public int getLandscapeDrawableWidth() {
        return DimenUtils.roundToInt(DpConverter.dpToPx(24));
    }

    public FavoriteViewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 4, 0);
    }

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
}

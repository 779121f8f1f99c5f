/*
 * Image view that draws only a band 44 dp tall at its bottom edge. Like the other views here, it
 * releases itself on detach and reports draw-time RuntimeExceptions before rethrowing them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class ClippedImageView extends SmartImageView {
    public ClippedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    // Not usable without a context; always throws.
    public ClippedImageView() {
        super((Context) null);
        throw null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // The clip is set before super.onDraw so only the band is painted. For example, with a
            // 300 px height and 88 px for 44 dp, only rows 212 to 300 are drawn.
            canvas.clipRect(0.0f, getHeight() - DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(44))), getWidth(), getHeight());
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}

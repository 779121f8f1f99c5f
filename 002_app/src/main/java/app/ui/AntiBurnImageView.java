/*
 * Image view that releases itself through ViewReleaser after it detaches. When drawing throws a
 * RuntimeException, it lets BitmapCrashChecker inspect the error and then rethrows it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class AntiBurnImageView extends SmartImageView {
    public AntiBurnImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    // Not usable without a context; always throws.
    public AntiBurnImageView() {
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
        // The exception is rethrown after the check, so drawing failures still reach the caller.
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    /**
     * Always returns false, so this view never reports anti-burn as enabled.
     */
    public final boolean getScreenAntiBurnEnabled() {
        return false;
    }
}

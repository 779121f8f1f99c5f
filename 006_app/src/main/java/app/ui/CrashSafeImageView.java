/*
 * Image view that disposes its pending image request when detached. Any RuntimeException thrown
 * while drawing is handed to BitmapCrashChecker before being rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class CrashSafeImageView extends AppCompatImageView {
    public String requestUrl;
    public Disposable2 imageRequest;

    @Override
    public final void onDetachedFromWindow() {
        Disposable2 disposable2 = this.imageRequest;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        // Both fields are cleared, so a reattached view holds no stale request or URL.
        this.imageRequest = null;
        this.requestUrl = null;
        super.onDetachedFromWindow();
        // ViewReleaser.release runs only after the superclass has finished detaching.
        ViewReleaser.release(this);
    }

    public CrashSafeImageView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            // The exception is rethrown after the check, so drawing failures still reach the
            // caller.
            throw e;
        }
    }
}

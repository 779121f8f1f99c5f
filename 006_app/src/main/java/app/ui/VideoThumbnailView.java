/*
 * ImageView for video thumbnails that tracks the Disposable2 of a pending load and a source path,
 * and releases both when it is detached. Drawing exceptions are passed to BitmapCrashChecker
 * before they are rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class VideoThumbnailView extends AppCompatImageView {
    public Disposable2 disposable;
    public String sourcePath;

    @Override
    public final void onDetachedFromWindow() {
        // The disposable is disposed before it is cleared, and then both fields are set to null,
        // so a reattached view starts with no load state.
        Disposable2 disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        this.disposable = null;
        this.sourcePath = null;
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    public VideoThumbnailView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // Report the drawing failure before rethrowing it
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}

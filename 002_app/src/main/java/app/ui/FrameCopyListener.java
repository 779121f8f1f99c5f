/*
 * Completes one pixel copy started by FrameCaptureTask. It clears the helper's capturing flag, and
 * on success it logs timing and hands the bitmap to the helper's frame callback. It then releases
 * the copy's Surface and asks the helper to schedule the next capture in 200 ms.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.Surface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pixel copy listener: on success logs stats and invokes the callback; in all
 * cases releases the surface and schedules the next capture.
 */
public final class FrameCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final VideoFrameHelper helper;
    public final long startTime;
    public final Bitmap bitmap;
    public final Surface surface;


    public FrameCopyListener(VideoFrameHelper videoFrameHelper, long j, Bitmap bitmap, Surface surface) {
        this.helper = videoFrameHelper;
        this.startTime = j;
        this.bitmap = bitmap;
        this.surface = surface;
    }


    @Override
    public void onPixelCopyFinished(int i) {
        // Cleared before anything else, so the next task is not blocked even if the callback
        // throws.
        this.helper.capturing = false;
        // Zero is PixelCopy.SUCCESS; any failure code skips the callback but still runs the
        // cleanup below.
        if (i == 0) {
            try {
                // Time since the task issued the request; for example, a start at 1000 and a
                // finish at 1035 give 35 ms.
                long currentTimeMillis = System.currentTimeMillis() - this.startTime;
                if (DebugFlags12.enabled) {
                    VideoFrameHelper videoFrameHelper = this.helper;
                    StringBuilder sb = StringBuilderUtils.obtain();
                    sb.append("capture video frame bitmap success for >=24, w*h:");
                    sb.append(videoFrameHelper.width);
                    sb.append('*');
                    sb.append(videoFrameHelper.height);
                    sb.append(", count:");
                    sb.append(videoFrameHelper.frameCount);
                    sb.append(", duration:");
                    sb.append(currentTimeMillis);
                    sb.append(" ms");
                    StringBuilderUtils.release(sb);
                }
                Function1<? super Bitmap, Unit> function1 = this.helper.frameCallback;
                if (function1 != null) {
                    function1.invoke(this.bitmap);
                }
            } catch (Throwable th) {
                // Repeats the normal cleanup, so a throwing callback still frees the Surface and
                // keeps capturing going before the throwable propagates.
                this.surface.release();
                this.helper.postCapture(200);
                throw th;
            }
        }
        this.surface.release();
        this.helper.postCapture(200);
    }
}

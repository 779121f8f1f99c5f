/*
 * Runs one step of a capped, periodic frame grab from VideoFrameHelper's TextureView. After
 * checking the helper's state, it reuses or allocates a bitmap of the helper's size and issues an
 * asynchronous pixel copy on the helper's handler. FrameCopyListener later clears the capturing
 * flag and schedules the next run, so each run leaves at most one copy in flight.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.Surface;

import com.bytedance.bpea.basics.CertProviderManagerKt;

/** Periodic capture task: validates state, acquires bitmap, versions-gates, runs pixel copy. */
public final class FrameCaptureTask implements Runnable {
    public final VideoFrameHelper helper;


    public FrameCaptureTask(VideoFrameHelper videoFrameHelper) {
        this.helper = videoFrameHelper;
    }

    @Override  // java.lang.Runnable
    public void run() {
        TraceLogger.begin("VideoFrameHelper@e791.api24Task$1");
        try {
            capture();
        } catch (Throwable th) {
            if (!ExceptionFilter.consume(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoFrameHelper@e791.api24Task$1");
    }

    public final void capture() {
        if (!this.helper.running) {
            return;
        }
        // An unavailable texture, or a copy still in flight, retries after 200 ms instead of
        // dropping the attempt.
        if (!this.helper.textureView.isAvailable()) {
            this.helper.postCapture(200);
            return;
        }
        if (this.helper.capturing) {
            this.helper.postCapture(200);
            return;
        }
        // A non-positive size ends the cycle without rescheduling.
        if (this.helper.width <= 0 || this.helper.height <= 0) {
            return;
        }
        this.helper.capturing = true;
        long currentTimeMillis = System.currentTimeMillis();
        // API level 28 gets ARGB_8888; every other level uses RGB_565.
        Bitmap.Config config = Build.VERSION.SDK_INT == 28 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = this.helper.frameBitmap;
        if (bitmap == null || bitmap.getWidth() != this.helper.width || bitmap.getHeight() != this.helper.height) {
            bitmap = Bitmap.createBitmap(this.helper.width, this.helper.height, config);
            this.helper.frameBitmap = bitmap;
        }
        Surface surface = new Surface(this.helper.textureView.getSurfaceTexture());
        // Counted per request, not per success; postCapture stops scheduling once this reaches 3,
        // so the third request is the last.
        this.helper.frameCount++;
        PixelCopyHelper.request(surface, bitmap, new FrameCopyListener(this.helper, currentTimeMillis, bitmap, surface), this.helper.handler, CertProviderManagerKt.findCert("bpea-search_capture_video_frame", 1476435998));
    }
}

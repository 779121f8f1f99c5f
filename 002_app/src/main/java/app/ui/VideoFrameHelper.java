package app.ui;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.TextureView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Lifecycle helper: stop, schedule capture task, reset flags. */
public final class VideoFrameHelper implements Stoppable3 {
    public boolean running;
    public boolean capturing;
    public int frameCount;
    public Bitmap frameBitmap;
    public Function1<? super Bitmap, Unit> frameCallback;
    public final TextureView textureView;
    public final int width;
    public final int height;
    public final BPEAHandler handler;
    public final FrameCaptureTask captureTask;



    /** Creates a helper capturing frames of the given size from the texture view on the main looper. */
    public VideoFrameHelper(TextureView textureView, int i, int i2) {
        this.textureView = textureView;
        this.width = i;
        this.height = i2;
        // Capture tasks and the copy-finished callbacks all run on the main thread.
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.captureTask = new FrameCaptureTask(this);
    }


    /** Stops capturing, cancels the pending task and drops the cached bitmap. */
    @Override
    public void stop() {
        this.running = false;
        // Removing the queued task keeps a capture from starting after stop.
        this.handler.removeCallbacks(this.captureTask);
        this.capturing = false;
        this.frameBitmap = null;
    }

    /** Schedules the next capture while running and fewer than 3 frames have been taken. */
    public final void postCapture(long delayMs) {
        // frameCount is never reset, so this helper stops scheduling after three requests, even
        // across stop().
        if (!this.running || this.frameCount >= 3) {
            return;
        }
        // Removing the task first keeps at most one capture pending.
        this.handler.removeCallbacks(this.captureTask);
        ViewUtils.postDelayed(delayMs, this.handler, this.captureTask);
    }
}

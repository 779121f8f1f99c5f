/*
 * Measures frame pacing through the Choreographer. It counts frames, sums their intervals and
 * tracks the largest interval, and each frame callback posts itself again.
 */
package app.ui;

import android.os.Looper;
import android.view.Choreographer;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.atomic.AtomicLong;

public final class FrameTracker implements Choreographer.FrameCallback {
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public final AtomicLong frameCount = new AtomicLong();
    public final AtomicLong totalFrameDelta = new AtomicLong();

    public volatile boolean running;
    public long lastFrameTime = 0;
    public volatile long maxFrameDelta = 0;
    public volatile long startTimeMillis = System.currentTimeMillis();

    // Records the interval since the previous frame and re-registers for the next one.
    @Override
    public void doFrame(long currentFrameTime) {
        if (lastFrameTime > 0) {
            long delta = currentFrameTime - lastFrameTime;
            // Zero or negative deltas are ignored, so a repeated or backward timestamp does not
            // count as a frame.
            if (delta > 0) {
                frameCount.incrementAndGet();
                totalFrameDelta.addAndGet(delta);
                if (delta > maxFrameDelta) {
                    maxFrameDelta = delta;
                }
            }
        }
        lastFrameTime = currentFrameTime;

        // Posting again every frame keeps the tracker running until it is removed from the
        // Choreographer.
        ViewUtils.getChoreographer().postFrameCallback(this);
    }
}

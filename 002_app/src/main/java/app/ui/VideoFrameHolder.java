/*
 * Adapts an RTC VideoFrame to FrameBuffer; the no-argument retain and release forward to the
 * wrapped frame, and a null frame makes them no-ops.
 */
package app.ui;

import com.ss.bytertc.engine.video.VideoFrame;

public final class VideoFrameHolder implements FrameBuffer {
    public final VideoFrame frame;

    /**
     * The tagged variants do nothing, so only the no-argument calls change the frame's reference
     * count.
     */
    @Override
    public final void retain(String str) {
    }

    @Override
    public final void release(String str) {
    }

    @Override
    public final void retain() {
        VideoFrame videoFrame = this.frame;
        if (videoFrame != null) {
            videoFrame.retain();
        }
    }

    @Override
    public final void release() {
        VideoFrame videoFrame = this.frame;
        if (videoFrame != null) {
            videoFrame.release();
        }
    }

    public VideoFrameHolder(VideoFrame videoFrame) {
        this.frame = videoFrame;
    }
}

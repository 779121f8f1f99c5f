/*
 * Releases the held frame reference when the RTC engine reports a video frame destroyed; the GL
 * context, texture id and timestamp it receives are ignored.
 */
package app.ui;

import android.opengl.EGLContext;

import com.ss.bytertc.engine.video.VideoFrame;
import com.ss.ttlivestreamer.core.buffer.FrameBuffer;

public final class FrameDestroyedListener implements VideoFrame.OnFrameDestroyedListener {
    public final FrameRef frame;

    public FrameDestroyedListener(FrameBuffer frameRef) {
        this.frame = frameRef;
    }

    @Override
    public void OnFrameDestroyed(EGLContext eglContext, int textureId, long timestamp) {
        frame.release();
    }
}

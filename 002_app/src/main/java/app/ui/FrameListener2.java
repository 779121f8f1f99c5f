/*
 * Receives frames tied to an EGL context: texture frames carry an id, size, timestamp and float
 * matrix, and video frames also carry a FrameBuffer and an extra long.
 */
package app.ui;

import javax.microedition.khronos.egl.EGLContext;

public interface FrameListener2 {
    void onTextureFrame(EGLContext eglContext, int textureId, boolean flag, int width, int height, long timestamp, float[] matrix, Object... args);

    void onVideoFrame(EGLContext eglContext, int textureId, boolean flag, FrameBuffer frameBuffer, int width, int height, long timestamp, float[] matrix, long extra, Object... args);
}

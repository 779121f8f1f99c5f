/*
 * Record for one queued texture frame. Its fields follow onTexture's parameters in order: context,
 * texture id, mirror flag, buffer, size, byte count, matrix, clock offset and extras.
 * FrameScheduler2 and FramePool hold lists of these records.
 */
package app.ui;

import javax.microedition.khronos.egl.EGLContext;

public final class FrameItem2 {
    public EGLContext eglContext;
    public int frameId;
    public boolean flip;
    public FrameBuffer frameBuffer;
    public int width;
    public int height;
    public long timestamp;
    public float[] matrix;
    public long presentTime;
    public Object[] extras;

    public FrameItem2(EGLContext eglContext, int frameId, boolean flip, FrameBuffer frameBuffer, int width, int height,
                      long timestamp, float[] matrix, long presentTime, Object[] extras) {
        this.eglContext = eglContext;
        this.frameId = frameId;
        this.flip = flip;
        this.frameBuffer = frameBuffer;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        this.matrix = matrix;
        this.presentTime = presentTime;
        this.extras = extras;
    }
}

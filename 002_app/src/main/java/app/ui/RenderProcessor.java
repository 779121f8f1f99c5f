/*
 * Declares a render processor contract that takes video frames either as YUV plane buffers or as
 * GL textures, together with frame size, timestamp, a completion callback and an extras map. Each
 * push returns an int, and the remaining methods control flipping, corner radius, enabling,
 * flushing and release, and report running and output-ready state, the handler used and the latest
 * render cost.
 */
package app.ui;

import Y.ARunnableS4S0102000_19_I1;

import android.os.Handler;

import java.nio.ByteBuffer;
import java.util.Map;

public interface RenderProcessor {
    void flush();

    int pushYuvFrame(ByteBuffer[] buffers, int[] strides,
                     int width, int height, int rotation, int frameType,
                     long timestampUs, Runnable renderCallback, FrameHandle frameHandle,
                     int interpolation, Map extras);

    boolean isRunning();

    Handler getHandler();

    int pushTexture(int textureId, boolean isOes, int width, int height,
                    int format, float[] transformMatrix, long timestampUs,
                    VideoFrameHolder frameHolder, ARunnableS4S0102000_19_I1 renderCallback,
                    Map extras);

    /**
     * Unlike pushTexture, this variant takes a plain Runnable callback and an interpolation value
     * in place of the typed callback type.
     */
    int pushTextureTask(int videoFrameType, boolean isOes, int width, int height,
                        int frameType, float[] transformMatrix, long timestampUs,
                        VideoFrameHolder frameHolder, Runnable renderCallback,
                        int interpolation, Map extras);

    void setFlipped(boolean flipped);

    boolean isOutputReady();

    int pushPlaneBuffers(ByteBuffer[] buffers, int[] strides,
                         int width, int height, long timestampUs,
                         ARunnableS4S0102000_19_I1 callback, int interpolation,
                         FrameHandle frameHandle, Map extras);

    long getLatestRenderCostMs();

    void release();

    void setCornerRadius(float radius);

    void setEnable(boolean enabled);
}

/*
 * Callback with one hook, onFirstFrame, that PlayerGLView hands to its renderer.
 */
package app.ui;

/**
 * 播放解码器第一帧接口
 */

public interface FirstGLFrameListener {
    void onFirstFrame();
}

/*
 * Player listener that keeps a VideoCardController in step with the video engine. Most callbacks
 * do nothing. A video size change with positive dimensions is stored on the controller and then
 * applied. The start of rendering hands a LayoutRunnable for the controller to
 * HandlerHook.viewPost, together with the card's video surface.
 */
package app.ui;

import android.view.TextureView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public final class TextureVideoEngineListener implements PlayerListener {
    /**
     * The listener reads and writes the controller's fields directly: videoWidth, videoHeight and
     * card.
     */
    public final VideoCardController controller;

    /**
     * Every callback from here through onPlaybackEvent, and also onRotationChanged, takes no
     * action. Only size changes and render start affect the controller.
     */
    @Override
    public void onBufferUpdate(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onBufferingEnd(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onBufferingStart(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onDataSourceChanged(PlayerError playerError, String str) {
    }

    @Override
    public void onEnded(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onError(TTVideoEngine tTVideoEngine, int i, VideoSource videoSource) {
    }

    @Override
    public void onFirstFrame(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onInfoChanged(Map map) {
    }

    @Override
    public void onLoopCount(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onNetworkEvent(TTVideoEngine tTVideoEngine, int i, long j, long j2, Map map) {
    }

    @Override
    public void onPlayPause(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onPlayStart(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onPrepared(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onProgress(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onResolutionChanged(int i, int i2) {
    }

    @Override
    public void onRetry(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onSeekComplete(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onSpeedChanged(int i) {
    }

    @Override
    public void onStatusChanged(int i, ResolutionParams resolutionParams) {
    }

    @Override
    public void onStop(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onVideoModelReady(PlayerError playerError) {
    }

    @Override
    public void onVolumeChanged(int i) {
    }

    @Override
    public void onPlaybackStateChanged(int i) {
    }

    @Override
    public void onPlaybackEvent(int i, int i2, int i3) {
    }

    public TextureVideoEngineListener(VideoCardController controller) {
        this.controller = controller;
    }

    public void onVideoSizeChanged(int width, int height, TTVideoEngine engine) {
        // Zero or negative sizes are ignored so that the controller keeps its last dimensions. For
        // example, 1080 by 0 leaves both fields unchanged and skips applyVideoSize.
        if (width > 0 && height > 0) {
            this.controller.videoWidth = width;
            this.controller.videoHeight = height;
            // Both fields are written before applyVideoSize, so it sees the new width and height
            // together.
            this.controller.applyVideoSize();
        }
    }

    public void onRotationChanged(int angel, int type) {
    }

    public void onRenderStart(TTVideoEngine engine) {
        VideoCardHolder holder;
        TextureView surface;
        VideoCardController videoCardController = this.controller;
        holder = videoCardController.card;
        // If either the card or its surface is missing, nothing is posted and no layout runnable
        // is queued.
        if (holder != null) {
            surface = holder.videoSurface;
            if (surface != null) {
                // The LayoutRunnable is passed to HandlerHook.viewPost with the surface view, and
                // is not run directly inside this engine callback.
                HandlerHook.viewPost(surface, new LayoutRunnable(videoCardController));
            }
        }
    }
}

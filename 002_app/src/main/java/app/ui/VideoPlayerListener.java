/*
 * Handles video engine callbacks for one VideoPlayerView. On a size change it resizes the view's
 * TextureView, on completion it counts plays and ends looping once a limit is reached, and on
 * render start it shows the video and hides the cover. The other callbacks do nothing.
 */
package app.ui;

import android.view.TextureView;
import android.view.View;

import com.ss.android.ugc.gamora.editor.ailive.widget.VideoPlayerView;
import com.ss.ttvideoengine.TTVideoEngine;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerListener implements PlayerListener {
    /**
     * This is the view whose sizeMapper, textureView, coverView, playCount and maxPlayCount fields
     * this listener reads and updates.
     */
    public final VideoPlayerView playerView;

    public VideoPlayerListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onStateChanged(PlayerError playerError) {
    }

    @Override
    public final void onStatusChanged(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onError(int loadState, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onLoadStateChanged(int i) {
    }

    @Override
    public final void onVideoSizeChanged(TTVideoEngine tTVideoEngine) {
        if (tTVideoEngine == null) return;
        VideoPlayerView videoPlayerView = this.playerView;
        Function2<Integer, Integer, Pair<Integer, Integer>> function2 = videoPlayerView.sizeMapper;
        // When a sizeMapper is set, its pair decides the width and height outright and the
        // screen-fit path below is skipped, even if no TextureView exists.
        if (function2 != null) {
            Object invoked = function2.invoke(tTVideoEngine.getVideoWidth(), tTVideoEngine.getVideoHeight());
            int intValue = ((Number) ((Pair) invoked).getFirst()).intValue();
            int intValue2 = ((Number) ((Pair) invoked).getSecond()).intValue();
            TextureView view = videoPlayerView.textureView;
            if (view != null) {
                ViewSizeUtils.resize(intValue, intValue2, view);
                return;
            }
            return;
        }
        int videoWidth = tTVideoEngine.getVideoWidth();
        int videoHeight = tTVideoEngine.getVideoHeight();
        int i = 0;
        // Zero or negative dimensions leave the view untouched, which also keeps the divisions
        // below from dividing by zero.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Fit the video to the screen width, or to the screen height if it would be taller
        float screenWidth = (float) ScreenUtils.getScreenWidth();
        float f = (float) videoHeight;
        float f2 = (float) videoWidth;
        // This is the height at full screen width. A 1920x1080 video on a 1080x2340 screen gives
        // 607.5 and shows at 1080x607. A 1080x1920 video on a 1080x1800 screen gives 1920, which
        // is too tall, so it shows at 1012x1800.
        float f3 = (screenWidth * f) / f2;
        if (f3 >= ((float) ScreenUtils.getScreenHeight())) {
            i = ScreenUtils.getScreenHeight();
            videoWidth = (int) ((((float) i) * f2) / f);
        } else {
            videoWidth = ScreenUtils.getScreenWidth();
            i = (int) f3;
        }
        TextureView view2 = videoPlayerView.textureView;
        if (view2 != null) {
            ViewSizeUtils.resize(videoWidth, i, view2);
        }
    }

    @Override
    public final void onCompletion(TTVideoEngine tTVideoEngine) {
        VideoPlayerView videoPlayerView = this.playerView;
        // Counts every completion, including those after the limit has been reached.
        int i = videoPlayerView.playCount + 1;
        videoPlayerView.playCount = i;
        // Stop looping at the end once the play limit is reached
        if (videoPlayerView.maxPlayCount != -1 && i >= videoPlayerView.maxPlayCount && tTVideoEngine != null) {
            tTVideoEngine.setLooping(false);
            if (tTVideoEngine != null) {
                // With a positive duration the engine seeks to that position before pausing;
                // otherwise it only pauses.
                long duration = tTVideoEngine.getDuration();
                if (duration > 0) {
                    if (tTVideoEngine == null) {
                        return;
                    } else {
                        tTVideoEngine.seekTo((int) duration, null);
                    }
                } else if (tTVideoEngine == null) {
                    return;
                }
                tTVideoEngine.pause();
            }
        }
    }

    @Override
    public final void onPrepared(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onPlaybackStart(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onRenderStart(TTVideoEngine tTVideoEngine) {
        // 渲染开始：显示 TextureView，隐藏封面图
        TextureView view = playerView.textureView;
        if (view != null) {
            ViewVisibilityUtils.showView(view, true);
        }
        View coverView = playerView.coverView;
        if (coverView != null) {
            ViewVisibilityUtils.toggleView(coverView, false);
        }
    }

    @Override
    public final void onProgress(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onSeekComplete(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onStart(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onBufferUpdate(int i, int i2, TTVideoEngine tTVideoEngine) {
    }
}

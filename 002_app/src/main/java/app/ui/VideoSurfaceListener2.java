/*
 * Binds the player's TextureView surface to its engine. When the SurfaceTexture becomes available,
 * it wraps the texture in a Surface stored on the VideoPlayerView, hands that Surface to the
 * engine and starts playback. Size changes and frame updates are ignored.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.ss.android.ugc.gamora.editor.ailive.widget.VideoPlayerView;
import com.ss.ttvideoengine.TTVideoEngine;

/**
 * 处理 TextureView surface 生命周期.
 *
 * onSurfaceTextureAvailable 先创建 Surface 再绑定到 engine 并开始播放。
 */
public final class VideoSurfaceListener2 implements TextureView.SurfaceTextureListener {
    public final VideoPlayerView playerView;

    public VideoSurfaceListener2(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A Surface is created only when none is stored; later callbacks reuse the stored one.
        if (playerView.surface == null) {
            playerView.surface = new Surface(surface);
        }
        // surface 就绪后再绑定到 engine 并启动播放
        TTVideoEngine engine = playerView.engine;
        // With no engine present, nothing is bound or played, and the new Surface simply stays
        // stored on the view.
        if (engine != null) {
            engine.setSurface(playerView.surface);
            TTVideoEngine eng = playerView.engine;
            if (eng != null) {
                eng.play();
            }
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // 返回 true，由 TextureView 释放 SurfaceTexture
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}

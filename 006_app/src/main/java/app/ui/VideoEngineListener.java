/*
 * Player callback for the preview scene that acts on only three events. Load errors are logged
 * with their description. The first frame marks the video as started and shows or hides the
 * overlay. Size changes are posted to the preview view. All other callbacks are empty.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.ttvideoengine.TTVideoEngine;

public final class VideoEngineListener implements PlayerListener {
    public final PreviewScene host;

    public VideoEngineListener(PreviewScene previewScene) {
        this.host = previewScene;
    }

    @Override
    public final void onPrepare(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onStatus(int i) {
    }

    @Override
    public final void onStateChange(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onPlay(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onBufferChange(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onProgressChange(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onSeek(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onLoadError(PlayerError playerError) {
        // A null playerError is tolerated: null is used in place of the description instead of
        // throwing.
        AIGCLogger.logger.error("AICreationPreviewScene", StringBuilderUtils.finish(StringBuilderUtils.create().append("load video error: ").append(playerError != null ? playerError.getDescription() : null)), null);
    }

    @ObsoleteMarker
    @Override
    public final void onFirstFrame(TTVideoEngine engine) {
        // A null engine skips everything, including setting videoStarted.
        if (engine != null) {
            PreviewScene scene = this.host;
            CardView previewView = scene.getPreviewView();
            if (previewView != null) {
                // Work that needs the engine is posted to the preview view and skipped when that
                // view is null, while videoStarted and the overlay are still updated.
                HandlerHook.viewPost(previewView, new EnginePostRunnable(scene, engine));
            }
            scene.videoStarted = true;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, chosen by overlayVisible; a null
            // overlay value is left alone.
            if (scene.overlayVisible) {
                View view = (View) scene.overlayLiveData.getValue();
                if (view != null) {
                    ViewUtils.setVisibility(0, view);
                }
            } else {
                View view2 = (View) scene.overlayLiveData.getValue();
                if (view2 != null) {
                    ViewUtils.setVisibility(8, view2);
                }
            }
        }
    }

    @ObsoleteMarker
    @Override
    public final void onVideoSizeChanged(int width, int height, TTVideoEngine tTVideoEngine) {
        // Width and height go to a SizeChangeRunnable posted through HandlerHook.viewPost on the
        // preview view; nothing happens when that view is null.
        CardView previewView = this.host.getPreviewView();
        if (previewView != null) {
            HandlerHook.viewPost(previewView, new SizeChangeRunnable(this.host, width, height));
        }
    }

    @Override
    public final void onPause(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onResume(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onCompletion(TTVideoEngine tTVideoEngine) {
    }
}

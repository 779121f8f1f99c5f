/*
 * Stands in for a live broadcast controller that does nothing. Every setter and lifecycle call is
 * ignored, and every query returns a fixed default.
 */
package app.ui;

import android.view.SurfaceView;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.UUID;

public final class NoOpLivePlayerView implements LiveBroadcastController {
    @Override
    public final void setVolume(float volume) {
    }

    @Override
    public final void setEnable(Boolean enable) {
    }

    @Override
    public final void onFaceResult(UUID taskId, FaceResult result) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void setStateSink(BoolStateSink callback) {
    }

    /**
     * Returns null, so callers must handle a missing live mode.
     */
    @Override
    public final LiveMode getLiveMode() {
        return null;
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void setSurfaceView(SurfaceView surfaceView) {
    }

    /**
     * Returns null, and setPreviewController below does not store its argument, so this stays
     * null.
     */
    @Override
    public final PreviewController getPreviewController() {
        return null;
    }

    /**
     * Always 0; switchCamera does not change it.
     */
    @Override
    public final int getCameraType() {
        return 0;
    }

    /**
     * Returns null; no data channel is ever attached.
     */
    @Override
    public final DataChannel getDataChannel() {
        return null;
    }

    /**
     * Returns a new Fragment on each call, so two calls never give the same instance.
     */
    @Override
    public final Fragment getFragment() {
        return new Fragment();
    }

    @Override
    public final void setReadyListener(BroadcastReadyListener listener) {
    }

    @Override
    public final void setPreviewController(PreviewController previewController) {
    }

    /**
     * Never consumes the back press.
     */
    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void setVideoSize(int width, int height) {
    }

    /**
     * Always reports inactive, even after onStart or onAttached.
     */
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void switchCamera(int cameraType) {
    }
}

/*
 * Handles the result of downloading a fallback beauty resource. On success it logs and then
 * applies the beauty on the host activity's UI thread through ApplyFallbackBeautyRunnable. On
 * failure it only logs the error code and message, and cancellation does nothing.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;

import beautypanel.BeautyPanelHost;

/**
 * Callback for fallback beauty resource download.
 */
public final class FallbackBeautyDownloadCallback implements CallbackEntry<BeautyDownloadResult, Void> {
    public final BeautyComponent2 activity;
    public final BeautyPanelHost beautyPanelHost;
    public final ComposerBeauty composerBeauty;

    public FallbackBeautyDownloadCallback(BeautyComponent2 activity, BeautyPanelHost beautyPanelHost, ComposerBeauty composerBeauty) {
        this.activity = activity;
        this.beautyPanelHost = beautyPanelHost;
        this.composerBeauty = composerBeauty;
    }

    @Override
    public void onSuccess(Object response) {
        // Applying is handed to the host activity's UI thread, so it runs there whatever thread
        // delivers this callback.
        CameoLogger.INSTANCE.info("ProfileRecordCameraControlComponent", "applyFallbackBeauty: download success, applying");

        ((Activity) activity.getHostActivity()).runOnUiThread(
                new ApplyFallbackBeautyRunnable(activity, beautyPanelHost, composerBeauty)
        );
    }

    @Override
    public void onFailure(Object data, Integer code, String msg, Exception e) {
        // A failure leaves the current beauty state unchanged. Only the code and message are
        // logged; the exception object is not.
        CameoLogger.INSTANCE.info("ProfileRecordCameraControlComponent",
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("applyFallbackBeauty: download failed, code=").append(code).append(", msg=").append(msg)));
    }

    @Override
    public void onCancelled(Object wrapped) {
        // No action needed
    }
}

/*
 * Receives a sticker's asset preparation and download results, playback events such as first
 * frame, pause, progress and end, room events, render loss and detachment, plus state setters.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

public interface StickerPlayerCallback {
    void bindListener(ExtraParams5 extraParams5);

    void onAssetsPrepared(boolean z, AssetsModel assetsModel, boolean z2, boolean z3, boolean z4);

    void setLoading(boolean z);

    /**
     * Called here with a reason, a success flag, true, and the forceRefresh flag.
     */
    void onDownloadResult(String str, boolean z, boolean z2, boolean z3);

    void onEffectChanged(long j, boolean z);

    void onFirstFrame();

    void onPause();

    void onPlayEnd();

    void onProgress(int i);

    void onReady();

    void onRenderLost();

    void onRoomEvent(int i, int i2);

    void onStart();

    void setEnabled(boolean z);

    void setInteractive(boolean z);

    void setPaused(boolean z);

    void showMessage(String str, String str2);

    void onCancel();

    void onComplete();

    void onDetach();

    void onDismiss();

    void updateState(boolean z, boolean z2, boolean z3);
}

/*
 * Back-press listener that hands every key press to the scene's RecordStickerPanelViewModel and
 * returns that model's boolean answer unchanged.
 */
package app.ui;

import android.view.KeyEvent;

import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel;

public final class StickerPanelKeyListener implements BackPressListener2 {
    public final StickerPanelScene scene;

    public StickerPanelKeyListener(StickerPanelScene stickerPanelScene) {
        this.scene = stickerPanelScene;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The view model is fetched from the scene's holder on each key press rather than cached
        // here.
        return ((RecordStickerPanelViewModel) this.scene.stickerPanelViewModel.getValue()).handleKeyDown(keyCode);
    }
}

/*
 * Mirrors a visibility event onto the scene's preview panel and its optional control panel: both
 * are shown when the event is visible and hidden otherwise.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PanelVisibilityObserver2<T> implements Observer<T> {
    public final Video2StickerEditScene host;

    public PanelVisibilityObserver2(Video2StickerEditScene scene) {
        this.host = scene;
    }

    @Override
    public final void onChanged(T t) {
        FlagEvent3 event;
        // The emitted value must be a non-null FlagEvent3; a null would throw on the visible
        // check.
        event = (FlagEvent3) t;
        if (event.visible) {
            this.host.getPreviewPanel().show();
            // The control panel may be absent, so only the preview panel is sure to change.
            ControlPanel2 controlPanel = this.host.getControlPanel();
            if (controlPanel != null) {
                controlPanel.show();
                return;
            }
            return;
        }
        this.host.getPreviewPanel().hide();
        ControlPanel2 controlPanel2 = this.host.getControlPanel();
        if (controlPanel2 != null) {
            controlPanel2.hide();
        }
    }
}

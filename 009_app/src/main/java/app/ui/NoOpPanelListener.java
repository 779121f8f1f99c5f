/*
 * Implements OverlayPanel with every method empty, so calls to show, hide, alpha, progress,
 * bounds, layout or reset have no effect. A single instance is created in the static initializer
 * and shared.
 */
package app.ui;

import android.graphics.Rect;

public final class NoOpPanelListener implements OverlayPanel {
    public static final NoOpPanelListener INSTANCE;

    static {
        // Created once, when the class is loaded.
        NoOpPanelListener instance = new NoOpPanelListener();
        INSTANCE = instance;
    }

    @Override // app.ui.OverlayPanel
    public void show() {
    }

    @Override // app.ui.OverlayPanel
    public void hide() {
    }

    /**
     * The animate flag and the target value are ignored, here and in setProgressAnimated.
     */
    @Override // app.ui.OverlayPanel
    public void setAlphaAnimated(boolean z, float f) {
    }

    @Override // app.ui.OverlayPanel
    public void setProgressAnimated(boolean z, float f) {
    }

    @Override // app.ui.OverlayPanel
    public void setBounds(Rect rect) {
    }

    @Override // app.ui.OverlayPanel
    public void refreshLayout() {
    }

    @Override // app.ui.OverlayPanel
    public void reset() {
    }
}

/*
 * Keeps the panel's contentView sized to the panel's height minus the reported height; for
 * example, a 1200-pixel panel reporting 400 gives 800.
 */
package app.ui;

import android.view.View;

public final class PanelHeightListener2 implements PanelHeightCallback {
    public final TextStickerEditView2 panel;

    public PanelHeightListener2(TextStickerEditView2 panel) {
        this.panel = panel;
    }

    @Override
    public final void onHeightChanged(int height, boolean visible) {
        View view = this.panel.contentView;
        view.getLayoutParams().height = this.panel.getHeight() - height;
        View view1 = this.panel.contentView;
        // Changing the layout params alone does not lay the view out again, so the new height
        // takes effect only after requestLayout.
        view1.requestLayout();
    }
}

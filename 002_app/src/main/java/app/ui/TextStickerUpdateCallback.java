/*
 * Applies the edit view's current text sticker model to the color panel ability, if the view's
 * ability container provides one.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import X._02qW;

public final class TextStickerUpdateCallback implements Callback9 {
    public final TextStickerEditView2 editorContext;

    public TextStickerUpdateCallback(TextStickerEditView2 ctx) {
        this.editorContext = ctx;
    }

    @Override
    public void execute() {
        // 应用新的文字样式 model
        ColorPanelEvent colorPanel = (ColorPanelEvent) editorContext
                .getAbilityContainer()
                .getAbility(_02qW.LIZ(ColorPanelEvent.class));

        if (colorPanel != null) {
            ModelHolder2 holderver = editorContext.stickerHolder;
            if (holderver == null) {
                holderver = null;
            }
            // The held model must be a TextStickerModel, and any other type throws
            // ClassCastException.
            colorPanel.applyStickerModel((TextStickerModel) holderver.model);
        }
    }
}

/*
 * Alpha controller for the STICKER_PANEL group that reacts only to dialog changes whose current
 * panel is the sticker effect panel. All hide and restore steps come from
 * CommonWidgetAlphaController.
 */
package app.ui;

public final class StickerPanelAlphaController extends CommonWidgetAlphaController {
    public StickerPanelAlphaController(ElementDataChannelHolder dataChannelHolder) {
        super(GroupIds.STICKER_PANEL, dataChannelHolder);
    }

    @Override // app.ui.CommonWidgetAlphaController
    public final boolean matches(DialogStatusChange dialogStatusChange) {
        return dialogStatusChange.current.panelType == DialogPanelType.STICKER_EFFECT_PANEL;
    }
}

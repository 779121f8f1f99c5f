/*
 * Alpha controller for the BEAUTY_PANEL group that reacts only when the current dialog is the
 * beauty panel and LiveBeautyPanelAlphaOptSetting is enabled. The inherited onChanged does the
 * hiding and restoring.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyPanelAlphaOptSetting;

public final class BeautyPanelAlphaController extends CommonWidgetAlphaController {
    public BeautyPanelAlphaController(ElementDataChannelHolder dataChannelHolder) {
        super(GroupIds.BEAUTY_PANEL, dataChannelHolder);
    }

    @Override // app.ui.CommonWidgetAlphaController
    public final boolean matches(DialogStatusChange dialogStatusChange) {
        return dialogStatusChange.current.panelType == DialogPanelType.BEAUTY_PANEL && LiveBeautyPanelAlphaOptSetting.INSTANCE.enable();
    }
}

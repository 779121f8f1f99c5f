/*
 * API describing the sticker panel's visible state as observable holders (showing, expanded,
 * alpha, offset), with events plus commands to hide, open search and customize.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

public interface StickerPanelState extends ApiComponent {

    LiveEvent<PanelEvent> getPanelEvents();

    ValueHolder3<EffectState7> getPanelState();

    ValueHolder3<Boolean> getPanelShowing();

    ValueHolder3<Float> getSheetAlpha();

    ValueHolder3<Boolean> getIsExpanded();

    ValueHolder3<Integer> getSheetOffset();

    void hide();

    void onCustomizeClicked();

    void openSearch(String first, String second);
}

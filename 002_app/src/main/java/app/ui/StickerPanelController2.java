/*
 * API for the recorder's panel controller: showing, hiding and dismissing panels by kind, enabling
 * them, choosing a tab, and providing events and a visibility map for observers.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import java.util.Map;

public interface StickerPanelController2 extends ApiComponent {

    void dismissPanel();

    LiveEvent<Object> getPanelHideEvent();

    LiveEvent<Object> getPanelShowEvent();

    Map<PanelKind, Boolean> getPanelVisibilityMap();

    void hidePanel(PanelKind panelKind);

    boolean isPanelShowing();

    void resetPanelState();

    void setPanelEnabled(boolean enabled);

    void setPanelTab(PanelTabState panelTabState);

    void showPanel(PanelKind panelKind);
}

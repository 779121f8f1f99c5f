/*
 * Read-only view of a toolbar entry: labels, component and card type, pinning, UI info and style.
 */
package app.ui;

import java.util.List;

public interface ToolbarItem {
    List<String> getLabels();
    int getComponentType();
    CardType2 getCardType();
    boolean isPinned();
    UiInfo getUiInfo();
    FeatureType2 getStyle();
}

/*
 * Stateless singleton describing the bottom-tips toolbar entry. It always reports itself enabled,
 * uses the MESSAGE card type and component type 12, and returns null for position, labels and UI
 * info.
 */
package app.ui;

import java.util.List;

public final class BottomTipsComponent implements ToolbarItem, ToolbarPositioned {
    public static final BottomTipsComponent INSTANCE = new BottomTipsComponent();

    @Override
    public final FeatureType2 getStyle() {
        return FeatureType2.BOTTOM_TIPS;
    }

    @Override
    public final ComponentItem getPosition() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final CardType2 getCardType() {
        return CardType2.MESSAGE;
    }

    @Override
    public final List<String> getLabels() {
        return null;
    }

    @Override
    public final int getComponentType() {
        return 12;
    }

    @Override
    public final UiInfo getUiInfo() {
        return null;
    }
}

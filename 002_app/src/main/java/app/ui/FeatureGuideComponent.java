/*
 * Stateless singleton describing the public-screen feature guide toolbar entry. It is always
 * enabled, uses the MESSAGE card type and component type 18, and returns null for labels and UI
 * info.
 */
package app.ui;

import java.util.List;

public final class FeatureGuideComponent implements ToolbarItem {
    public static final FeatureGuideComponent INSTANCE = new FeatureGuideComponent();

    @Override
    public final FeatureType2 getStyle() {
        return FeatureType2.PUBLIC_SCREEN_FEATURE_GUIDE;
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
        return 18;
    }

    @Override
    public final UiInfo getUiInfo() {
        return null;
    }
}

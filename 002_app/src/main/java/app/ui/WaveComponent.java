/*
 * Stateless singleton describing the wave toolbar entry. It is always enabled, uses the MESSAGE
 * card type and component type 0, and returns no labels or UI info. It matches
 * LiveCapsuleComponent except for its WAVE style.
 */
package app.ui;

import java.util.List;

public final class WaveComponent implements ToolbarItem {
    public static final WaveComponent INSTANCE = new WaveComponent();

    @Override
    public final FeatureType2 getStyle() {
        return FeatureType2.WAVE;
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
        return 0;
    }

    @Override
    public final UiInfo getUiInfo() {
        return null;
    }
}

/*
 * Fixed, stateless display spec for red-dot items. It reports the message card type, the red-dot
 * style and component type 2, has no labels or UI info, and takes its tracking switch from a
 * setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveMsgNotifyReceiveTrackSetting;

import java.util.List;

public final class RedDotUiSpec implements ToolbarItem {
    /**
     * A single shared instance, returned by UuidComponentItem.getUiSpec.
     */
    public static final RedDotUiSpec INSTANCE = new RedDotUiSpec();

    @Override
    public final CardType getCardType() {
        return CardType.MESSAGE;
    }

    @Override
    public final List<String> getLabels() {
        return null;
    }

    @Override
    public final int getComponentType() {
        return 2;
    }

    @Override
    public final UiInfo getUiInfo() {
        return null;
    }

    @Override
    public final boolean isTrackingEnabled() {
        // The setting is read on every call, so a change to it applies without rebuilding this
        // spec.
        return LiveMsgNotifyReceiveTrackSetting.INSTANCE.getValue();
    }

    @Override
    public final FeatureType getStyle() {
        return FeatureType.RED_DOT;
    }
}

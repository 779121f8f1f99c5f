/*
 * Sets one margin of a guideline from landscape interaction margin data. The side is chosen by the
 * host's flipped flag, and the margin is zeroed while LinkStateChannel holds true.
 */
package app.ui;

import com.bytedance.android.livesdk.LandscapeInteractionMarginData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class StartGuidelineObserver extends DataChannelSceneObserver {
    public final LandscapeGuidelineHost helper;

    public StartGuidelineObserver(LandscapeGuidelineHost landscapeGuidelineHost) {
        super(true);
        this.helper = landscapeGuidelineHost;
    }

    @Override
    public final Class<LandscapeInteractionMarginData> getType() {
        return LandscapeInteractionMarginData.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        LandscapeGuidelineHost landscapeGuidelineHost = this.helper;
        MarginValues marginValues = (MarginValues) obj;
        Object obj2 = layeredElementContext.getDataChannel().get(LinkStateChannel.class);
        // A missing link-state value counts as false, so the margins apply until the channel
        // reports true.
        boolean booleanValue = obj2 != null ? ((Boolean) obj2).booleanValue() : false;
        // When flipped, margin index 2 takes endMargin; otherwise index 1 takes startMargin.
        // EndGuidelineObserver does the reverse from the same flag.
        if (landscapeGuidelineHost.flipped) {
            constraintProperty.margin(2, booleanValue ? 0 : marginValues.endMargin);
            constraintProperty.apply();
        } else {
            constraintProperty.margin(1, booleanValue ? 0 : marginValues.startMargin);
            constraintProperty.apply();
        }
    }
}

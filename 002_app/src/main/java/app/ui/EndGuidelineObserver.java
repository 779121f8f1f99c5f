/*
 * Counterpart of StartGuidelineObserver for the opposite guideline. On each landscape margin event
 * it sets margin index 2 from endMargin, or index 1 from startMargin when the host is flipped.
 */
package app.ui;

import com.bytedance.android.livesdk.LandscapeInteractionMarginData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class EndGuidelineObserver extends DataChannelSceneObserver {
    public final LandscapeGuidelineHost helper;

    public EndGuidelineObserver(LandscapeGuidelineHost landscapeGuidelineHost) {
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
        // An absent LinkStateChannel value means not linked. When linked, the chosen margin is set
        // to 0 instead of being left at its previous value.
        boolean booleanValue = obj2 != null ? ((Boolean) obj2).booleanValue() : false;
        // Reading the same flipped flag as StartGuidelineObserver keeps the two guidelines on
        // opposite margin indices.
        if (landscapeGuidelineHost.flipped) {
            constraintProperty.margin(1, booleanValue ? 0 : marginValues.startMargin);
            constraintProperty.apply();
        } else {
            constraintProperty.margin(2, booleanValue ? 0 : marginValues.endMargin);
            constraintProperty.apply();
        }
    }
}

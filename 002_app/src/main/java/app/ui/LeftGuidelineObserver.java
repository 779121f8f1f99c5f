/*
 * Works like StartGuidelineObserver but has no host and no flip handling. Every landscape margin
 * event sets margin index 1 to startMargin, or to 0 while LinkStateChannel holds true.
 */
package app.ui;

import com.bytedance.android.livesdk.LandscapeInteractionMarginData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class LeftGuidelineObserver extends DataChannelSceneObserver {
    public LeftGuidelineObserver() {
        super(true);
    }

    @Override
    public final Class<LandscapeInteractionMarginData> getType() {
        return LandscapeInteractionMarginData.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        MarginValues marginValues = (MarginValues) obj;
        Object obj2 = layeredElementContext.getDataChannel().get(LinkStateChannel.class);
        // A null link-state value counts as unlinked. apply() runs after the margin is set, on the
        // zeroed path as well.
        constraintProperty.margin(1, (obj2 != null ? ((Boolean) obj2).booleanValue() : false) ? 0 : marginValues.startMargin);
        constraintProperty.apply();
    }
}

/*
 * Listens on the battle bonus task add-on height data channel and copies each posted height into
 * the owning LayoutController, asking it to refresh only when the value differs from what it
 * already holds.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.BattleBonusTaskAddOnHeightChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class BattleBonusTaskHeightObserver extends DataChannelSceneObserver {

    public final LayoutController owner;

    public BattleBonusTaskHeightObserver(LayoutController owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public final Class<BattleBonusTaskAddOnHeightChannel> getType() {
        return BattleBonusTaskAddOnHeightChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext ctx, ConstraintProperty property, Object value) {
        // The value is read as any Number and truncated to int, so an Integer or a Long both work.
        int newHeight = ((Number) value).intValue();
        LayoutController layout = owner;
        // Comparing first means the same height posted twice triggers no second refresh.
        if (newHeight != layout.battleBonusTaskAddOnHeight) {
            layout.battleBonusTaskAddOnHeight = newHeight;
            LayoutController.refresh(owner, false, false, 3);
        }
    }
}

/*
 * Maps the integer mode from the battle task guide tip channel to a tip height on the owning
 * LayoutController, then refreshes it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.BattleTaskGuideTipShowChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

import online.lihon.tiktok.R;

public final class BattleTaskGuideTipObserver extends DataChannelSceneObserver {

    public final LayoutController owner;

    public BattleTaskGuideTipObserver(LayoutController owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public final Class<BattleTaskGuideTipShowChannel> getType() {
        return BattleTaskGuideTipShowChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext ctx, ConstraintProperty property, Object value) {
        int mode = ((Number) value).intValue();
        // Mode 1 picks R.dimen.ang, mode 2 picks R.dimen.anh, and any other mode gives 0. For
        // example, mode 3 stores 0.
        owner.battleTaskGuideTipHeight = mode != 1
                ? (mode != 2 ? 0 : ctx.getContext().getResources().getDimensionPixelSize(R.dimen.anh))
                : ctx.getContext().getResources().getDimensionPixelSize(R.dimen.ang);
        // Unlike the sibling observers, this refreshes on every event, even when the stored height
        // is the same as before.
        LayoutController.refresh(owner, false, false, 3);
    }
}

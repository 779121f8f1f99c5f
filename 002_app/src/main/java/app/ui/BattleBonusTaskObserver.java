/*
 * Turns the show flag from the battle bonus task show channel into a pixel height on the owning
 * LayoutController, using a dimension resource when shown and zero when hidden, and refreshes only
 * when that height changes.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.BattleBonusTaskShowChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

import online.lihon.tiktok.R;

public final class BattleBonusTaskObserver extends DataChannelSceneObserver {

    public final LayoutController owner;

    public BattleBonusTaskObserver(LayoutController owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public final Class<BattleBonusTaskShowChannel> getType() {
        return BattleBonusTaskShowChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext ctx, ConstraintProperty property, Object value) {
        int height = 0;
        // The value is unboxed as Boolean, so a null value throws NullPointerException. False
        // leaves the height at 0, for example when the task is hidden again.
        if ((Boolean) value) {
            height = ctx.getContext().getResources().getDimensionPixelSize(R.dimen.anf);
        }
        LayoutController layout = owner;
        if (height != layout.battleBonusTaskHeight) {
            layout.battleBonusTaskHeight = height;
            LayoutController.refresh(owner, false, false, 3);
        }
    }
}

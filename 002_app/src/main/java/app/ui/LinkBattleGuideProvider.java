/*
 * Delegate for the "link_battle_guide" view type that also publishes whether its guide is on
 * screen. Attaching a view puts true into the screen's data channel under the battle-guide
 * visibility key, and detaching puts false, so observers of that key follow the row's attachment.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.LinkBattleGuideVisibilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class LinkBattleGuideProvider extends ExtendedDelegateBase {
    @Override
    public final int getLayoutId() {
        return R.layout.gyc;
    }

    @Override
    public final String getViewTypeName() {
        return "link_battle_guide";
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new BattleNoticeViewHolder(view);
    }

    @Override
    public final void onViewAttached(PublicScreenViewHolder holder) {
        // Calls the holder's attach hook directly, while the detach path goes through super.
        holder.onViewAttachedToWindow();
        DataChannel env = getScreenContext().dataChannel;
        // Without a data channel, visibility is not published for either event.
        if (env != null) {
            env.put(LinkBattleGuideVisibilityChannel.class, true);
        }
    }

    @Override
    public final void onViewDetached(PublicScreenViewHolder holder) {
        super.onViewDetached(holder);
        DataChannel env = getScreenContext().dataChannel;
        if (env != null) {
            env.put(LinkBattleGuideVisibilityChannel.class, false);
        }
    }
}

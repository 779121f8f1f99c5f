/*
 * Failure callback for a rival avatar image load. It overrides only onFailure, which logs an error
 * with the exception and then loads a fallback image into the holder's rivalAvatarView. The
 * fallback channel and file names are fixed strings in the call, and the log message names both
 * the failed and the fallback sources.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multihost.biz.link.viewbinder.randomlinkmic.InteractRandomLinkMicLargeViewBinder;

public final class RivalAvatarLoadListener extends ApiCallback {
    public final InteractRandomLinkMicLargeViewBinder.InteractRandomLinkMicLargeViewHolder holder;

    public RivalAvatarLoadListener(
            InteractRandomLinkMicLargeViewBinder.InteractRandomLinkMicLargeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(String tag, Exception exception) {
        InteractRandomLinkMicLargeViewBinder.InteractRandomLinkMicLargeViewHolder viewHolder =
                this.holder;

        Logger13.error("InteractRandomLinkMicLargeViewHolder",
                "loadRivalAvatarRippleGraphic failed channel=tiktok_live_interaction_demand_19 file=ttlive_bg_random_linkmic_rival_avatar_ripple.png, fallback to channel=tiktok_live_interaction_normal_1 file=ttlive_bg_random_linkmic_rival_avatar.png",
                exception);
        // The fallback load is started with no listener, so a second failure does not come back to
        // this class.
        ImageLoader2.loadImage(
                (View) viewHolder.rivalAvatarView.getValue(), "tiktok_live_interaction_normal_1",
                "ttlive_bg_random_linkmic_rival_avatar.png");
    }
}

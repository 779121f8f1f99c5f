/*
 * Forwards play changes to the anchor view model by reading duration, loser count and winner count
 * from the holder's config and posting a GuestShowdownDurationAction to the main thread.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel;

import webcast.data.multi_guest_play.GuestShowdownConfig;

public final class GuestShowdownListenerImpl implements GuestShowdownListener {
    public final GuestShowdownAnchorViewModel viewModel;

    public GuestShowdownListenerImpl(GuestShowdownAnchorViewModel guestshowdownanchorviewmodel) {
        viewModel = guestshowdownanchorviewmodel;
    }

    @Override
    public final void onPlayChanged(GuestShowdownPlayHolder guestshowdownplayholder) {
        // The holder's config must be non-null, or reading it throws here. The values are copied
        // on the calling thread, before the post to the main thread.
        GuestShowdownConfig guestshowdownconfig = guestshowdownplayholder.config;
        GuestShowdownAnchorViewModel guestshowdownanchorviewmodel = viewModel;
        long j = guestshowdownconfig.duration;
        int i = guestshowdownconfig.loserNum;
        int i2 = guestshowdownconfig.winnerNum;
        ViewUtils4.runOnMainThread(new GuestShowdownDurationAction(guestshowdownanchorviewmodel, j, i, i2));
    }
}

/*
 * Offset listener for the friends feed app bar. Whenever the offset reaches 0, it refreshes the
 * feed ability. Then, unless the overlay is locked or the state is OVERLAY, it derives COLLAPSED
 * or EXPANDED from the offset, handles the default-expanded pass, and stores each real state
 * change on the assem, calling markSkylightFirstShow for it.
 */
package app.ui;

import app.runnable.ScrollRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3SkylightBridgeAssem;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3RefreshAbility;

public final class SkylightOffsetListener implements ItemActionListener {
    public final FriendsV3SkylightBridgeAssem assem;

    public SkylightOffsetListener(FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem) {
        this.assem = friendsV3SkylightBridgeAssem;
    }

    @Override
    public final void onOffsetChanged(AppBarLayoutHost appBarLayoutHost, int offset) {
        // The refresh runs before the overlay check, so it still happens when the overlay blocks
        // the rest. An absent ability is skipped.
        if (offset == 0) {
            IFriendsV3RefreshAbility ability = (IFriendsV3RefreshAbility) this.assem.feedListAbility.getValue();
            if (ability != null) {
                ability.refreshFeed();
            }
        }
        if (this.assem.overlayLocked || this.assem.skylightState == SkylightState.OVERLAY) {
            return;
        }
        // The state is COLLAPSED only when the offset equals the negated total scroll range. For
        // example, with range 300, offset -300 gives COLLAPSED, while -120 or 0 gives EXPANDED.
        SkylightState skylightState = offset == (-appBarLayoutHost.getTotalScrollRange()) ? SkylightState.COLLAPSED : SkylightState.EXPANDED;
        // While defaultExpanded is set, a COLLAPSED reading clears the flag and falls through to
        // record the state. An EXPANDED reading returns without touching skylightState.
        if (this.assem.defaultExpanded) {
            switch (skylightState) {
                case COLLAPSED:
                    this.assem.defaultExpanded = false;
                    break;
                case EXPANDED:
                    if (appBarLayoutHost.getTotalScrollRange() > 0) {
                        // The ScrollRunnable is posted to the view, so the scroll runs after this
                        // callback. With a range of 0, nothing is posted.
                        HandlerHook.viewPost(appBarLayoutHost, new ScrollRunnable(appBarLayoutHost, 225));
                    }
                    return;
            }
        }
        FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem = this.assem;
        // Only a real change updates the state and calls markSkylightFirstShow. It passes true for
        // EXPANDED, since OVERLAY cannot be derived here.
        if (friendsV3SkylightBridgeAssem.skylightState != skylightState) {
            friendsV3SkylightBridgeAssem.skylightState = skylightState;
            friendsV3SkylightBridgeAssem.markSkylightFirstShow("pull_down", !(friendsV3SkylightBridgeAssem.skylightState == SkylightState.COLLAPSED));
        }
    }
}

/*
 * Receives layout events for a link room and acts on only one of them: a completed layout switch
 * triggers a refresh of the view controller held by the shared LinkRoomContext. Every other
 * callback returns without touching state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.List;
import java.util.Map;

/**
 * {@link LayoutSwitchListener} that refreshes the view controller's layout when the layout
 * switches; the other callbacks are no-ops.
 */
public final class LinkRoomCallbackAdapter implements LayoutSwitchListener {

    /**
     * Set once in the constructor. Its viewController receives each refresh.
     */
    public final LinkRoomContext context;

    public LinkRoomCallbackAdapter(LinkRoomContext context) {
        this.context = context;
    }

    @Override
    public final void onLayoutSwitched(LayoutStateHolder holder, int layoutMode) {
        // Neither the holder nor layoutMode is consulted, so every switch causes the same full
        // refresh whichever mode was chosen.
        context.viewController.refreshLayout();
    }

    @Override
    public final void onLayoutUsersChanged(int linkMode, List users) {
    }

    @Override
    public final void onLayoutReset() {
    }

    @Override
    public final boolean shouldHandleLayout() {
        // Returning true reports that this listener takes part in layout handling, even though
        // only onLayoutSwitched does any work.
        return true;
    }

    @Override
    public final void onLayoutPrepared(LayoutStateHolder holder) {
    }

    @Override
    public final void onWindowsChanged(Map windowMap) {
    }

    @Override
    public final void onLayoutTransition(LayoutWindow layoutWindow, LinkState destination, LinkState source,
                                ResultHolder resultHolder) {
    }

    @Override
    public final void onLayoutReleased() {
    }

    @Override
    public final void onSeiReceived(SeiAppData seiAppData) {
    }

    @Override
    public final void onLinkUsersUpdated(List list, boolean z) {
    }

    @Override
    public final void onLinkModeChanged(LinkModeState linkModeState, int source) {
    }

    @Override
    public final void onUserUpdated(LinkUser linkUser) {
    }

    @Override
    public final void onLinkModeReset(LinkModeState linkModeState) {
    }
}

/*
 * Derives a host guest list height for the owning LayoutController from the posted guest list
 * together with the interact service's link items and link details. It refreshes only when that
 * height changes.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.HostGuestListChangeEvent;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

import java.util.List;

import online.lihon.tiktok.R;

public final class HostGuestListObserver extends DataChannelSceneObserver {

    public final LayoutController owner;

    public HostGuestListObserver(LayoutController owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public final Class<HostGuestListChangeEvent> getType() {
        return HostGuestListChangeEvent.class;
    }

    @Override
    public final void onEvent(LayeredElementContext ctx, ConstraintProperty property, Object value) {
        List guests = (List) value;
        IInteractService service = ServiceLocator.get(IInteractService.class);
        int linkCount = ServiceLocator.get(IInteractService.class).getLinkItems().size();
        int guestCount = service.getLinkDetails().size();
        boolean isPad = ResourceUtils.isTablet();
        int height = 0;
        // An empty guest list always yields 0, whatever the service counts are.
        if (!guests.isEmpty()) {
            // On tablets the height applies only when link details outnumber link items; on other
            // devices it applies when any link item exists. For example, a phone with 1 link item
            // gets R.dimen.aol, while a tablet with 2 details and 2 items gets 0.
            if (!isPad ? linkCount > 0 : (guestCount - linkCount) > 0) {
                height = ctx.getContext().getResources().getDimensionPixelSize(isPad ? R.dimen.aom : R.dimen.aol);
            }
        }
        LayoutController layout = owner;
        if (height != layout.hostGuestListHeight) {
            layout.hostGuestListHeight = height;
            LayoutController.refresh(owner, false, false, 3);
        }
    }
}

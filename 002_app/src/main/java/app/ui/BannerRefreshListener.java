/*
 * On each state change, asks the banner service, through AP2 with the current room's id, whether a
 * banner applies. A true answer loads the banner through the room module. A false answer unloads
 * the module's banner widget from its widget manager and clears the field.
 */
package app.ui;

import com.bytedance.android.live.banner.IBannerService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class BannerRefreshListener implements BooleanCallback2 {
    public final IBannerService bannerService;
    public final AnchorRoomModule anchorRoomModule;

    public BannerRefreshListener(IBannerService service, AnchorRoomModule module) {
        this.bannerService = service;
        this.anchorRoomModule = module;
    }

    @Override
    public final void onStateChanged(boolean refresh) {
        IBannerService service = bannerService;
        Room room = anchorRoomModule.room;
        // The refresh flag passed in is never read; the choice rests only on the service's answer
        // for this room.
        if (service.AP2((room == null ? null : room).getId())) {
            anchorRoomModule.loadBanner(bannerService);
        } else {
            anchorRoomModule.widgetManager.unload(anchorRoomModule.bannerWidget);
            anchorRoomModule.bannerWidget = null;
        }
    }
}

/*
 * Search component that resolves the real one on every call. It fetches the live outer service,
 * asks its navigator for the component under componentId, and forwards the call and its result
 * unchanged. Nothing is cached, so each call reaches whatever component the navigator returns for
 * that id at that moment.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.List;
import java.util.Map;

public final class ServiceSearchComponent implements SearchComponent {
    /**
     * Lookup key passed to getSearchComponent on each call, fixed at construction.
     */
    public final String componentId;

    public ServiceSearchComponent(String str) {
        this.componentId = str;
    }

    @Override
    public final boolean isSearchActive() {
        return ServiceManager.get().getService(ILiveOuterService.class).getLiveNavigator().getSearchComponent(this.componentId).isSearchActive();
    }

    @Override
    public final void pinRoom(long j) {
        ServiceManager.get().getService(ILiveOuterService.class).getLiveNavigator().getSearchComponent(this.componentId).pinRoom(j);
    }

    @Override
    public final void unpinRoom(long j) {
        ServiceManager.get().getService(ILiveOuterService.class).getLiveNavigator().getSearchComponent(this.componentId).unpinRoom(j);
    }

    @Override
    public final List<EnterRoomConfig> getRoomConfigs() {
        return ServiceManager.get().getService(ILiveOuterService.class).getLiveNavigator().getSearchComponent(this.componentId).getRoomConfigs();
    }

    @Override
    public final void setSearchParams(Map<String, String> map) {
        ServiceManager.get().getService(ILiveOuterService.class).getLiveNavigator().getSearchComponent(this.componentId).setSearchParams(map);
    }

    @Override
    public final void searchRooms(int i, RoomSearchCallback roomSearchCallback) {
        // The int and callback are passed through, so any result arrives from the resolved
        // component, not from this class.
        ServiceManager.get().getService(ILiveOuterService.class).getLiveNavigator().getSearchComponent(this.componentId).searchRooms(i, roomSearchCallback);
    }

    @Override
    public final void release() {
        ServiceManager.get().getService(ILiveOuterService.class).getLiveNavigator().getSearchComponent(this.componentId).release();
    }
}

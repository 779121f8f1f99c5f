/*
 * Forwards search calls to a replaceable SearchDelegate, and with no delegate it reports inactive
 * and ignores calls. release detaches the delegate and removes the proxy's entry from the router's
 * component map.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.Map;

/**
 * 组件代理，封装组件调用逻辑
 */
public final class SearchComponentProxy implements SearchComponent {
    public static final int STATE_DEFAULT = 0;
    /**
     * Key under which this proxy sits in the router's componentMap; release removes that key.
     */
    public String componentId;
    public SearchDelegate delegate;
    public List<EnterRoomConfig> cachedRooms;

    public SearchComponentProxy() {
        // no-op
    }

    @Override
    public final boolean isSearchActive() {
        SearchDelegate searchDelegate = delegate;
        return searchDelegate != null && searchDelegate.isSearchActive();
    }

    @Override
    public final void pinRoom(long roomId) {
        SearchDelegate searchDelegate = delegate;
        if (searchDelegate != null) {
            searchDelegate.pinRoom(roomId);
        }
    }

    @Override
    public final void unpinRoom(long roomId) {
        SearchDelegate searchDelegate = delegate;
        if (searchDelegate != null) {
            searchDelegate.unpinRoom(roomId);
        }
    }

    @Override
    public final List<EnterRoomConfig> getRoomConfigs() {
        // Returns the field as is, which is null until something assigns it.
        return cachedRooms;
    }

    @Override
    public final void setSearchParams(Map<String, String> searchParams) {
        SearchDelegate searchDelegate = delegate;
        if (searchDelegate != null) {
            searchDelegate.setSearchParams(searchParams);
        }
    }

    @Override
    public final void searchRooms(int i, RoomSearchCallback roomSearchCallback) {
        SearchDelegate searchDelegate = delegate;
        if (searchDelegate != null) {
            // The int argument is dropped. Results come back through a SearchResultCallback that
            // reads this proxy's delegate only when the result arrives.
            searchDelegate.searchRooms(new SearchResultCallback(this, roomSearchCallback));
        }
    }

    @Override
    public final void release() {
        AppLogger.info("LiveWatcherUtils", "SearchComponentProxy release");
        // Clearing the delegate first turns later pin, search and parameter calls into no-ops, and
        // a result arriving after this point is mapped with a null delegate.
        this.delegate = null;
        LiveRouter liveRouter = LiveRouterHolder.ROUTER;
        String str = this.componentId;
        CollectionUtils2.asMutableMap(liveRouter.componentMap).remove(str);
    }
}

/*
 * Keeps a fixed table that maps four tab names to handlers, and falls back to the FYP handler for
 * any unknown name.
 */
package app.ui;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TabRegistry {
    public static final TabRegistry INSTANCE = new TabRegistry();
    public static final Map<String, TabHandler> tabs;
    public static final FypTab fypTab = new FypTab();

    static {
        // A LinkedHashMap keeps insertion order, so iteration yields FYP, Nearby, Follow, Friends.
        HashMap<String, TabHandler> map = new LinkedHashMap<>();
        map.put("FYP", fypTab);
        map.put("Nearby", new NearbyTab());
        map.put("Follow", new FollowTab());
        map.put("Friends", new FriendsTab());
        tabs = map;
    }

    public static TabHandler getTab(String name) {
        TabHandler tab = tabs.get(name);
        if (tab == null) {
            // Null or unregistered names resolve to fypTab, so this never returns null.
            return fypTab;
        }
        return tab;
    }

    public static final Integer getTabType(String typeName) {
        BaseTabHandler handler = fypTab;
        // Only fypTab's typeIds are consulted; a null, empty or absent name yields null.
        if (typeName != null && !TextUtils.isEmpty(typeName) && handler.typeIds.contains(typeName)) {
            return handler.typeIds.get(typeName);
        }
        return null;
    }
}

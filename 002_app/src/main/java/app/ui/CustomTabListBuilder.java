/*
 * Builds a room's tab list by putting a new chat tab first, followed by the room's own custom tabs
 * in their existing order.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTabInfo;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTabs;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.List;

// Returns the room's custom tabs with a leading "chat" tab, or null when the room has none.
public final class CustomTabListBuilder {

    public CustomTabListBuilder() {
    }

    public static final List<CustomTab> prependChatTab(final Room room) {
        CustomTabInfo customTabInfo = room.customTabInfo;
        // A null at any level of room.customTabInfo.customTabs.customTabList gives null, but an
        // empty list still yields a one-element list holding only the chat tab.
        if (customTabInfo != null) {
            CustomTabs customTabs = customTabInfo.customTabs;
            if (customTabs != null) {
                List<CustomTab> customTabList = customTabs.customTabList;
                if (customTabList != null) {
                    final CustomTab chatTab = new CustomTab();
                    // The title text comes from ResourceUtils.getString with this fixed id. The
                    // tab is marked with schema type 0 and biz name chat.
                    int resId = 2131857618;
                    chatTab.tabTitle = ResourceUtils.getString(resId);
                    chatTab.tabSchemaType = 0;
                    chatTab.tabBizName = "chat";

                    // A fresh list is returned, so the room's own list is left unchanged; with
                    // three room tabs the result has four entries.
                    List<CustomTab> result = new ArrayList<CustomTab>();
                    result.add(chatTab);
                    result.addAll(customTabList);
                    return result;
                }
            }
        }
        return null;
    }
}

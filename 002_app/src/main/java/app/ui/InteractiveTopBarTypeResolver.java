/*
 * Maps a room to one of four top bar types from two facts: whether it has at least one custom tab,
 * and whether its live chain has at least one co-streamer.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveChainEnableSetting;
import com.bytedance.android.livesdkapi.depend.model.live.CoStreamer;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTabInfo;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTabs;
import com.bytedance.android.livesdkapi.depend.model.live.LiveChain;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

// Picks the top bar type from the room's custom tabs and co-streamers; casters need the live chain setting.
public final class InteractiveTopBarTypeResolver {


    public InteractiveTopBarTypeResolver() {
    }

    public static final TopBarType resolveTopBarType(final Room room) {
        // A null at any level of customTabInfo.customTabs.customTabList, or an empty list, leaves
        // this false.
        boolean hasMultiTab = false;
        CustomTabInfo customTabInfo = room.customTabInfo;
        if (customTabInfo != null) {
            CustomTabs customTabs = customTabInfo.customTabs;
            if (customTabs != null) {
                List<CustomTab> customTabList = customTabs.customTabList;
                if (customTabList != null && customTabList.size() > 0) {
                    hasMultiTab = true;
                }
            }
        }

        boolean hasCasters = false;
        // In the same way, a null liveChainInfo, null coStreamers or an empty list all mean no
        // casters.
        LiveChain liveChain = room.liveChainInfo;
        if (liveChain != null) {
            List<CoStreamer> coStreamers = liveChain.coStreamers;
            if (coStreamers != null && coStreamers.size() > 0) {
                hasCasters = true;
            }
        }

        // A room with tabs always gets a multi-tab bar. The setting is read only when casters are
        // present, and it decides whether they are shown as well.
        if (hasMultiTab) {
            // Example: two custom tabs and one co-streamer give BOTH_MULTITAB_AND_CASTERS with the
            // setting on, and MULTITAB with it off.
            if (hasCasters) {
                boolean enable = LiveChainEnableSetting.INSTANCE.enable();
                if (!enable) {
                    return TopBarType.MULTITAB;
                } else {
                    return TopBarType.BOTH_MULTITAB_AND_CASTERS;
                }
            } else {
                return TopBarType.MULTITAB;
            }
        } else if (hasCasters) {
            // With casters but no tabs, a disabled setting gives NONE, the same result as a room
            // with neither.
            boolean enable = LiveChainEnableSetting.INSTANCE.enable();
            if (!enable) {
                return TopBarType.NONE;
            } else {
                return TopBarType.CASTERS;
            }
        } else {
            return TopBarType.NONE;
        }
    }
}

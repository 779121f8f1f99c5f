/*
 * Decides, from millisecond timestamp lists keyed by ProactiveLoginType, whether a proactive login
 * may be shown. canShowAfterShare first requires isGlobalFrequencyAllowed, which merges every
 * type's timestamps and tests them with isFrequencyAllowed, then applies its own limits to the
 * PROACTIVE_LOGIN_AFTER_SHARE list. Each check reads entries by index against
 * System.currentTimeMillis(), so results depend on the order the lists keep.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ProactiveLoginFrequency {
    public static final int FLAG_NONE = 0;

    public static boolean canShowAfterShare(Map<ProactiveLoginType, ItemList<Long>> map) {
        if (!isGlobalFrequencyAllowed(map)) {
            return false;
        }
        if (map != null) {
            ItemList<Long> itemListMapGet = map.get(ProactiveLoginType.PROACTIVE_LOGIN_AFTER_SHARE);
            if (itemListMapGet != null) {
                // Three or more after-share entries deny and an empty list allows; otherwise entry
                // 0 must be more than one day (86,400,000 ms) old.
                if (itemListMapGet.size() >= 3) {
                    return false;
                }
                long jCurrentTimeMillis = System.currentTimeMillis();
                if (itemListMapGet.size() < 1) {
                    return true;
                }
                if (itemListMapGet.get(0).longValue() + 1 * 86400000L >= jCurrentTimeMillis) {
                    return false;
                }
                // Only for status 3 or 4 must entry 1, when present, also be more than seven days
                // old.
                if (ProactiveLoginStatus.getStatus() == 3 || ProactiveLoginStatus.getStatus() == 4) {
                    if (itemListMapGet.size() < 2) {
                        return true;
                    }
                    if (itemListMapGet.get(1).longValue() + 7 * 86400000L >= jCurrentTimeMillis) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean isGlobalFrequencyAllowed(Map<ProactiveLoginType, ItemList<Long>> map) {
        SettingsManager.getInstance().getClass();
        // A false setting denies every caller before the map is examined.
        if (!SettingsManager.getBooleanValue("proactive_login_global_frequency_killswitch", true)) {
            return false;
        }
        if (map == null) {
            return true;
        }
        Collection<ItemList<Long>> collectionValues = map.values();
        if (collectionValues != null) {
            List<Long> listAsList = ListUtils3.asList(CollectionUtils.flatten(collectionValues));
            // Merged timestamps use a one-hour gap and a cap of three; a null flattened list
            // allows.
            return listAsList == null || isFrequencyAllowed(1, 3, listAsList);
        }
        return true;
    }

    public static boolean isFrequencyAllowed(int i, int i2, List<Long> list) {
        if (i2 == 0) {
            return false;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The hour gap is raised to at least 1 and the count is clamped to 1..3, so i2 of 10 acts
        // as 3. With i=1 and i2=3, entry 0 must be over 3,600,000 ms old and, once three entries
        // exist, entry 2 must be over a day old.
        int iMax = Math.max(i, 1);
        if (list.size() < 1) {
            return true;
        }
        if (ListProtector.get(list, 0).longValue() + (iMax * 3600000L) >= jCurrentTimeMillis) {
            return false;
        }
        int iMin = Math.min(Math.max(i2, 1), 3);
        return list.size() < iMin || ListProtector.get(list, iMin - 1).longValue() + 86400000 < jCurrentTimeMillis;
    }
}

/*
 * Adds a from_group_id event parameter only for the two homepage feed event types.
 */
package app.ui;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class FromGroupIdHelper {
    public static final String getFromGroupId(String eventType, String groupId) {
        // ("homepage_follow", "42") gives "42", while ("search", "42") gives "", which
        // buildFromGroupMap leaves out.
        if (TextUtils.equals("homepage_hot", eventType) || TextUtils.equals("homepage_follow", eventType)) {
            return groupId;
        }
        return "";
    }

    public static final Map<String, String> buildFromGroupMap(String eventType, String groupId) {
        HashMap<String, String> map = new HashMap<>();
        String id = getFromGroupId(eventType, groupId);
        // A null groupId for a matching type is skipped too, so the map is empty rather than
        // holding null.
        if (id != null && id.length() != 0) {
            map.put("from_group_id", id);
        }
        return map;
    }
}

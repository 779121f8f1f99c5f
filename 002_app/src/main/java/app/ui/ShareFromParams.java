/*
 * Copies share-origin identifiers from a ShareFromInfo into a parameter map. share_from_user_id
 * and from_unique_share_id are put only when the matching value is non-null and non-empty, and a
 * null info leaves the map unchanged.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;

import java.util.Map;

public final class ShareFromParams {

    public static final int NONE = 0;

    public static void putShareFromParams(Map params, ShareFromInfo info) {
        if (info == null) return;
        if (info.shareFromUserId != null && info.shareFromUserId.length() > NONE) {
            params.put("share_from_user_id", info.shareFromUserId);
        }
        if (info.traceId != null && info.traceId.length() > NONE) {
            params.put("from_unique_share_id", info.traceId);
        }
    }
}

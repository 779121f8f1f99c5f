/*
 * Opens the creator video detail screen through SmartRouter. openDetail first records the unique
 * id under the user id in local storage. It then builds a string map of feed parameters from the
 * route params and the creator video settings, merges the caller's extra parameters into it, and
 * sends that map with fixed route values to the detail route.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpCreatorVideoSettings;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.text.b0;

public final class PdpRouter {
    public static final PdpRouter instance = new PdpRouter();

    public static void openDetail(Context context, SeaPdpCreatorRouteParams params) {
        String uniqueId = params.uniqueId;
        String userId = params.userId;
        // Storage is written only when both ids are non-null and b0.LJJJJIZL returns false for
        // each of them.
        if (!(uniqueId == null || b0.LJJJJIZL(uniqueId) || userId == null || b0.LJJJJIZL(userId))) {
            LocalStorage.putString(userId, uniqueId, "creator_video_ids", false);
        }
        HashMap hashMap = new HashMap<>();
        hashMap.put("pdp_enter_from", params.pdpEnterFrom);
        String id = params.id;
        // request_body holds the string form of a one-entry map keyed by id, not the bare id.
        hashMap.put("request_body", MapUtils.mapOf(new Pair<>("id", id)).toString());
        hashMap.put("pdp_shared_player_scene", params.sharedPlayerScene);
        String uniqueId2 = params.uniqueId;
        if (uniqueId2 != null) {
            hashMap.put("pdp_unique_id", uniqueId2);
        }
        String vodTag = params.vodTag;
        if (vodTag != null) {
            hashMap.put("vod_tag", vodTag);
        }
        EcSeaPdpCreatorVideoSettings.EcSeaPdpCreatorVideoModel ecSeaPdpCreatorVideoModel = EcSeaPdpCreatorVideoSettings.config;
        // Both settings values are optional; a null leaves its key out of the map, and set values
        // are stored as decimal strings.
        Integer num = ecSeaPdpCreatorVideoModel.loadMoreVideoDetailCount;
        if (num != null) {
            hashMap.put("detail_load_page_count", String.valueOf(num.intValue()));
        }
        Integer num2 = ecSeaPdpCreatorVideoModel.clickIntoFeedOffset;
        if (num2 != null) {
            hashMap.put("click_into_inner_feed_offset", String.valueOf(num2.intValue()));
        }
        // putAll runs after every fixed entry, so an extra parameter with the same key replaces
        // the value set above.
        hashMap.putAll(params.extraParams);
        SmartRoute buildRoute = SmartRouter.buildRoute(context, "//aweme/detail");
        buildRoute.withParam("id", params.id);
        buildRoute.withParam("video_from", "from_sea_pdp_creator_video");
        buildRoute.withParam("video_type", 126);
        buildRoute.withParam("enter_from", params.enterFrom);
        buildRoute.withParam("feed_param_extra", hashMap);
        buildRoute.withParam("product_id", params.productId);
        buildRoute.withParam("activity_has_activity_options", false);
        HashMap<String, String> hashMap2 = params.logExtra;
        // The log map is attached only when it is non-null and has at least one entry.
        if (hashMap2 != null && (!hashMap2.isEmpty())) {
            buildRoute.withParam("feed_param_log_extra", hashMap2);
        }
        Long l = params.videoCurrentPosition;
        // The playback position is sent only when the caller supplied one; otherwise the key is
        // left off the route.
        if (l != null) {
            buildRoute.withParam("video_current_position", l.longValue());
        }
        buildRoute.open();
    }
}

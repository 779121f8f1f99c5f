/*
 * Fetches a cached feed page for a cursor through the offline feed list service and decodes it.
 * The items, status message and error code are wrapped in a FeedResult. Along the way each item is
 * stamped with the page's request id. When the PbFeatures flag is on, each item also gets its
 * protobuf record attached under the extra "g_cache_pb". Loaded items are reported before the
 * result is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson;
import com.ss.android.ugc.aweme.feed.Feed0VVManager;
import com.ss.android.ugc.aweme.feed.api.FeedCacheForLoadMoreApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FeedCacheRequestHandler implements RequestHandler {
    @Override
    public final Object handle(Object request, RequestContinuation continuation) {
        List<Aweme> items;
        Map map;
        FeedCacheRequest feedCacheRequest = (FeedCacheRequest) request;
        int cursor = feedCacheRequest.cursor;
        ComposePbAndJson composePbAndJson = (ComposePbAndJson) ((FeedCacheForLoadMoreApi.FeedCacheForLoadMoreService) FeedCacheForLoadMoreApi.service.getValue()).offlineFeedList(11, cursor).execute().LIZIZ;
        Integer num = 11;
        String feedDefault = FeedStrings.DEFAULT;
        FeedItemList feedItemList = (FeedItemList) composePbAndJson.decode(new PbDecodeCallback(composePbAndJson, num));
        Integer errorCode = null;
        if (feedItemList != null) {
            items = feedItemList.getItems();
        } else {
            items = null;
        }
        String requestId = null;
        if (feedItemList != null) {
            String rawRequestId = feedItemList.getRequestId();
            // An empty request id counts as absent, so no item is stamped with it.
            if (rawRequestId == null || rawRequestId.length() <= 0) {
                requestId = null;
            } else {
                requestId = rawRequestId;
            }
        }
        if (!((Boolean) PbFeatures.ENABLED.getValue()) || feedItemList == null || feedItemList.pbData == null) {
            map = null;
        } else {
            List<AwemeProto> awemeList = feedItemList.pbData.aweme_list;
            if (awemeList != null) {
                // Indexes protobuf records by aweme_id in list order, with room for at least 16
                // entries. A duplicate id keeps the later record, and a null record is stored
                // under a null key.
                int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(awemeList, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (AwemeProto awemeProto : awemeList) {
                    linkedHashMap.put(awemeProto != null ? awemeProto.aweme_id : null, awemeProto);
                }
                map = linkedHashMap;
            } else {
                map = null;
            }
        }
        if (items != null) {
            Iterator<Aweme> it = items.iterator();
            while (it.hasNext()) {
                Aweme aweme = it.next();
                if (!(requestId == null || aweme == null)) {
                    aweme.setRequestId(requestId);
                }
                if (((Boolean) PbFeatures.ENABLED.getValue()) && aweme != null) {
                    String aid = aweme.getAid();
                    boolean hasAid;
                    if (aid == null || aid.length() == 0) {
                        hasAid = false;
                    } else {
                        hasAid = true;
                    }
                    // Items with a null or empty aid get no extra. An item whose aid has no
                    // protobuf record gets a null extra, as does every item when the map is null.
                    if (hasAid) {
                        ExtraFieldReader.putExtra(aweme, "g_cache_pb", map != null ? map.get(aweme.getAid()) : null);
                    }
                }
            }
        }
        // The raw request id is passed here, so an empty string reaches the report even though it
        // was not stamped on items.
        Feed0VVManager.reportFeedLoaded(0, feedItemList != null ? feedItemList.getRequestId() : null, items, false);
        String statusMsg;
        if (feedItemList != null) {
            statusMsg = feedItemList.status_msg;
            // With no decoded list, the items, status message and error code all stay null.
            errorCode = NumberConverter.toInteger(feedItemList.error_code);
        } else {
            statusMsg = null;
        }
        return new FeedResult(items, statusMsg, errorCode);
    }
}

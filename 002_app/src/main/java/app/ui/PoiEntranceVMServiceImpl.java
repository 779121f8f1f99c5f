/*
 * Supplies a map from entrance names to EntranceProvider instances, each built with a distinct
 * integer, for detail pages that share view models. A new HashMap is built on every call, so a
 * caller can change its copy without affecting anyone else.
 */
package app.ui;

import com.ss.android.ugc.aweme.IDetailPageShareVMService;

import java.util.HashMap;

public final class PoiEntranceVMServiceImpl implements IDetailPageShareVMService {
    public static final PoiEntranceVMServiceImpl INSTANCE = new PoiEntranceVMServiceImpl();

    @Override // com.ss.android.ugc.aweme.IDetailPageShareVMService
    public final HashMap<String, ViewModelKeyProvider3> getEntranceMap() {
        HashMap<String, ViewModelKeyProvider3> hashMap = new HashMap<>();
        // The nine POI entrances take 15 through 23 in the order listed. The two LS entrances
        // below take 13 and 14.
        hashMap.put("POI_VIDEO_LIST_ENTRANCE", new EntranceProvider(15));
        hashMap.put("POI_LIMITED_VIDEO_LIST_ENTRANCE", new EntranceProvider(16));
        hashMap.put("POI_AMUSEMENT_ENTRANCE", new EntranceProvider(17));
        hashMap.put("POI_AI_SUMMARY_ENTRANCE", new EntranceProvider(18));
        hashMap.put("POI_POST_PAGE_ENTRANCE", new EntranceProvider(19));
        hashMap.put("POI_LIMITED_POST_PAGE_ENTRANCE", new EntranceProvider(20));
        hashMap.put("POI_HEADER_TOP_VIDEOS_ENTRANCE", new EntranceProvider(21));
        hashMap.put("POI_TOP_VIDEOS_PAGE_ENTRANCE", new EntranceProvider(22));
        hashMap.put("POI_RECOMMEND_FEATURE_DETAIL_ENTRANCE", new EntranceProvider(23));
        hashMap.put("LS_INNER_FEED_VIDEO_ENTRANCE", new EntranceProvider(13));
        hashMap.put("LS_TRANSACTION_INNER_FEED_ENTRANCE", new EntranceProvider(14));
        return hashMap;
    }
}

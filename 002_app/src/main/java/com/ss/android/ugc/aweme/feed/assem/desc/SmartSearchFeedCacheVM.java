/*
 * Caches smart-search and visual-search info per video aid in two concurrent maps, so many threads
 * can read and write them. The lookup method fills the smart-search map on its first call for an
 * aid. It uses the video's own struct, or an empty struct when the video has none. From then on it
 * serves the cached value.
 */
package com.ss.android.ugc.aweme.feed.assem.desc;

import helpers.SmartSearchFeedCacheState;
import helpers.ViewModelState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.SmartSearchInfoStruct;
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchInfoStruct;

import java.util.concurrent.ConcurrentHashMap;

public final class SmartSearchFeedCacheVM extends FeedBaseViewModel<ViewModelState> {
    /**
     * ConcurrentHashMap rejects null keys and values, which is why every aid is checked for null
     * before any get or put.
     */
    public final ConcurrentHashMap<String, SmartSearchInfoStruct> smartSearchInfoCache = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, VisualSearchInfoStruct> visualSearchInfoCache = new ConcurrentHashMap<>();

    @Override
    public final ViewModelState defaultState() {
        return new SmartSearchFeedCacheState();
    }

    public final SmartSearchInfoStruct getOrCreateSmartSearchInfo(Aweme aweme) {
        if (aweme == null) return null;

        SmartSearchInfoStruct result = null;

        String aid = aweme.getAid();
        // A hit here always means a non-null struct, because the map cannot hold null. So a first
        // call for a video without info returns null, but later calls return the cached empty
        // struct.
        if (aid != null && smartSearchInfoCache.get(aid) != null) {
            aid = aweme.getAid();
            if (aid != null) {
                result = smartSearchInfoCache.get(aid);
            }
        } else {
            // On a miss the video's own struct is used and stored, so changes the video makes to
            // it later are not picked up for this aid.
            result = aweme.getSmartSearchInfo();
            if (result != null) {
                aid = aweme.getAid();
                if (aid != null) {
                    smartSearchInfoCache.put(aid, result);
                }
            } else {
                aid = aweme.getAid();
                if (aid != null) {
                    // Caches an empty struct; this call still returns null
                    smartSearchInfoCache.put(aid, new SmartSearchInfoStruct(0, 0, 0, 0, 0));
                }
            }
        }

        return result;
    }
}

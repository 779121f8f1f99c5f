/*
 * View model that keeps a per-key video search cache. Entries and counts live in separate
 * concurrent maps. The lookups turn a null key into a null entry or a zero count instead of
 * passing it to the map.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import helpers.DefaultVideoSearchState;
import helpers.SearchCacheState;
import helpers.VideoSearchCacheEntry;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The default state is a fresh DefaultVideoSearchState each time defaultState is called.
 */
public final class VideoSearchCacheVM extends FeedBaseViewModel<ViewState> {
    public final ConcurrentHashMap<String, VideoSearchCacheEntry> cacheEntries = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Integer> cacheCounts = new ConcurrentHashMap<>();
    public final HashMap<String, SearchCacheState> cacheStates = new HashMap<>();

    @Override
    public final ViewState defaultState() {
        return new DefaultVideoSearchState();
    }

    public final VideoSearchCacheEntry getCacheEntry(String key) {
        // The guard is needed because ConcurrentHashMap.get throws NullPointerException on a null
        // key.
        if (key == null) {
            return null;
        } else {
            return (VideoSearchCacheEntry) this.cacheEntries.get(key);
        }
    }

    /**
     * A null key or an unknown key both give 0; for example, getCacheCount("x") with nothing
     * stored under "x" returns 0.
     */
    public final int getCacheCount(String key) {
        int count = 0;
        if (key == null) {
            return 0;
        } else {
            Integer i = (Integer) this.cacheCounts.get(key);
            if (i != null) {
                count = i.intValue();
            }

            return count;
        }
    }

    /**
     * This has no null guard, so a null key or a null state makes ConcurrentHashMap.put throw
     * NullPointerException. A repeated key replaces the earlier entry.
     */
    public final void putCacheEntry(String key, VideoSearchCacheEntry state) {
        this.cacheEntries.put(key, state);
    }
}

/*
 * Serves cached tab feed data. getCachedFeed prefers the in-memory wrapper and otherwise parses a
 * JSON snapshot stored per user. On both paths it drops items whose aid is already consumed, caps
 * the list at FeedCacheLimit.LIMIT, and returns null unless both items and skylight blocks remain.
 * saveUnConsume keeps non-empty skylight blocks in static state, removes ads from the response's
 * items and hands the rest to a scheduled MergedTaskRunnable. All state is static and shared, and
 * both methods do nothing while CacheConfig2 is disabled.
 */
package app.ui;

import app.tasks.MergedTaskRunnable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlockInfo;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks;
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabCacheWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 微剧页签未消费数据缓存
 */
public final class FeedCacheManager {

    /**
     * getCachedFeed checks this first. While it is non-null, stored JSON is never read, even if
     * the memory path ends in null.
     */
    public static MiniDramaTabCacheWrapper memoryWrapper;
    /**
     * saveUnConsume overwrites this only when the incoming response has at least one block. An
     * empty or missing block list leaves the previous value.
     */
    public static SkylightBlocks skylightBlocks;
    public static final FeedCacheManager INSTANCE = new FeedCacheManager();

    /**
     * Only the memory path filters against this list. The disk path uses the consumed list stored
     * under getConsumeCacheKey.
     */
    public static List<String> consumedAids = new ArrayList<>();

    /**
     * A single writer serves both the unconsumed-feed key and the consumed-aids key.
     */
    public static final CacheWriter2 unConsumeWriter = new CacheWriter2("MiniDramaTabUnConsume");

    /**
     * Both keys end with the current user id, so each user reads and writes separate entries.
     */
    public static String getConsumeCacheKey() {
        return "mini_drama_tab_consume_vids_cache_" + ((UserService2) ServiceLocator3.userService()).getCurUserId();
    }

    public static String getUnConsumeCacheKey() {
        return "mini_drama_tab_un_consume_cache_" + ((UserService2) ServiceLocator3.userService()).getCurUserId();
    }

    public static MiniDramaTabCacheWrapper getCachedFeed() {
        // When the config is disabled, the method returns before touching memory or storage.
        if (!CacheConfig2.isEnabled()) {
            return null;
        }
        MiniDramaTabCacheWrapper cacheWrapper = memoryWrapper;
        List<String> consumed = consumedAids;
        if (cacheWrapper != null) {
            SeriesFeedResp resp = cacheWrapper.resp;
            List playList;
            if (resp != null && resp.feedItemList != null) {
                // Keeps items in their original order and skips aids found in consumedAids;
                // takeFirst then caps the count. Example: items a, b, c, d with b consumed and a
                // limit of 2 give a, c.
                ArrayList unConsumed = new ArrayList<>();
                for (Object item : resp.feedItemList) {
                    if (!consumed.contains(((Aweme) item).getAid())) {
                        unConsumed.add(item);
                    }
                }
                playList = ListUtils3.takeFirst(unConsumed, ((Number) FeedCacheLimit.LIMIT.getValue()).intValue());
            } else {
                playList = null;
            }
            SeriesFeedResp blocksResp = cacheWrapper.resp;
            List<SkylightBlockInfo> blockList;
            if (blocksResp != null && blocksResp.skylightBlocks != null) {
                blockList = blocksResp.skylightBlocks.blocks;
            } else {
                blockList = null;
            }
            // A usable cache needs both a non-empty play list and non-empty skylight blocks. If
            // either is missing, the method returns null.
            if (playList != null && !playList.isEmpty() && blockList != null && !blockList.isEmpty()) {
                return MiniDramaTabCacheWrapper.copy(cacheWrapper, SeriesFeedResp.copy(cacheWrapper.resp, playList, null, null, null, 16382), 0, 5);
            }
            return null;
        }
        // Reached only when there is no in-memory wrapper. A missing entry, or JSON that parses to
        // null, ends in null.
        String unConsumeCacheJson = CacheWriter2.read(unConsumeWriter, getUnConsumeCacheKey());
        if (unConsumeCacheJson == null) {
            return null;
        }
        MiniDramaTabCacheWrapper unConsumeCacheWrapper = (MiniDramaTabCacheWrapper) JsonUtils.fromJson(unConsumeCacheJson, MiniDramaTabCacheWrapper.class);
        if (unConsumeCacheWrapper == null) {
            return null;
        }
        String cacheConsumeIds = CacheWriter2.read(unConsumeWriter, getConsumeCacheKey());
        List cachedConsumedAids;
        // A missing or unparseable consumed list becomes empty, so every stored item passes the
        // filter and only the limit applies.
        if (cacheConsumeIds == null || (cachedConsumedAids = (List) JsonUtils.fromJson(cacheConsumeIds, new ConsumedAidsTypeToken().getType())) == null) {
            cachedConsumedAids = new ArrayList<>();
        }
        SeriesFeedResp unConsumeResp = unConsumeCacheWrapper.resp;
        List filteredList;
        if (unConsumeResp != null && unConsumeResp.feedItemList != null) {
            ArrayList unConsumed = new ArrayList<>();
            for (Object item : unConsumeResp.feedItemList) {
                if (!cachedConsumedAids.contains(((Aweme) item).getAid())) {
                    unConsumed.add(item);
                }
            }
            filteredList = ListUtils3.takeFirst(unConsumed, ((Number) FeedCacheLimit.LIMIT.getValue()).intValue());
        } else {
            filteredList = null;
        }
        SeriesFeedResp blocksResp = unConsumeCacheWrapper.resp;
        List<SkylightBlockInfo> blockList;
        if (blocksResp != null && blocksResp.skylightBlocks != null) {
            blockList = blocksResp.skylightBlocks.blocks;
        } else {
            blockList = null;
        }
        // The rule is the same as on the memory path: items and blocks must both be non-empty.
        if (filteredList != null && !filteredList.isEmpty() && blockList != null && !blockList.isEmpty()) {
            return MiniDramaTabCacheWrapper.copy(unConsumeCacheWrapper, SeriesFeedResp.copy(unConsumeCacheWrapper.resp, filteredList, null, null, null, 16382), 0, 5);
        }
        return null;
    }


    /**
     * unConsumeResp must be non-null because its fields are read directly. timeStamp is only
     * logged and passed on.
     */
    public static void saveUnConsume(SeriesFeedResp unConsumeResp, Long timeStamp) {
        if (!CacheConfig2.isEnabled()) {
            return;
        }
        List<SkylightBlockInfo> blockList;
        if (unConsumeResp.skylightBlocks != null) {
            blockList = unConsumeResp.skylightBlocks.blocks;
        } else {
            blockList = null;
        }
        if (blockList != null && !blockList.isEmpty()) {
            skylightBlocks = unConsumeResp.skylightBlocks;
        }
        ArrayList filteredList;
        // Ads are dropped before handing off. A null item list stays null rather than becoming an
        // empty list.
        if (unConsumeResp.feedItemList != null) {
            filteredList = new ArrayList<>();
            for (Object item : unConsumeResp.feedItemList) {
                if (!((Aweme) item).isAd()) {
                    filteredList.add(item);
                }
            }
        } else {
            filteredList = null;
        }
        // 日志文本，结果未使用
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("saveUnConsumeData size:")
                .append(filteredList != null ? Integer.valueOf(filteredList.size()) : (Integer) null).append(" timeStamp: ").append(timeStamp));
        // Processing continues in a MergedTaskRunnable handed to the scheduler. It receives the
        // ad-free list (possibly null), the full response and the timestamp.
        SchedulerProvider.getInstance().execute(new MergedTaskRunnable(filteredList, unConsumeResp, timeStamp, 3));
    }
}

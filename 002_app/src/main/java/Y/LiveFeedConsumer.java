/*
 * Dispatches each consumed value to one of twenty static handlers, picked by the $type index. Most
 * of the handlers only open and close a trace span under a fixed label, and the handlers for
 * indexes 5 and 6 have empty bodies. The rest write to shared static state. cacheFeedExtra and the
 * two first-page handlers fill CellInfoCache.INSTANCE, handleFollowingScroll works from
 * FeedDataHelper's pending-scroll flag, and applyLogPb sets logPb on feed items in place. Item
 * lists added to the cache accumulate across calls, while feedExtra is overwritten by each call.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.CellInfoCache;
import X.ListUtils5;
import X.FeedResult;
import X.FeedDataHelper;
import X.IndexedList2;

import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.List;

public class LiveFeedConsumer implements Consumer2 {
    // Selects which handler accept() runs.
    public final int $type;

    public static final void traceReplayDownloadNext(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("DownloadLiveReplayMethod$DownloadProxyCallBack@d181.onSuccess$1L");
        TraceLogger.end("DownloadLiveReplayMethod$DownloadProxyCallBack@d181.onSuccess$1L");
    }

    public static final void traceReplayDownloadError(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("DownloadLiveReplayMethod$DownloadProxyCallBack@d181.onSuccess$2L");
        TraceLogger.end("DownloadLiveReplayMethod$DownloadProxyCallBack@d181.onSuccess$2L");
    }

    public static final void cacheFeedExtra(LiveFeedConsumer self, Object input) {
        FeedExtra feedExtra = ((FeedExtra) input);
        {
            // Replaces the previously cached extra. A null input stores null.
            CellInfoCache.INSTANCE.feedExtra = feedExtra;
        }
    }

    /**
     * Expects an android.util.Pair whose second element is an IndexedList2. A null pair or a null
     * second element is ignored. Only a list whose index equals 1 is added: given pairs carrying
     * index 1 and then index 2, only the first list's items reach the cache. Each further index-1
     * result is appended as well, rather than replacing what is already there.
     */
    public static final void collectFirstPageItems(LiveFeedConsumer self, Object input) {
        Pair<?, ?> pair = ((Pair<?, ?>) input);
        {
            if (pair != null && pair.second != null) {
                IndexedList2 indexedList = (IndexedList2) pair.second;
                {
                    if (indexedList.index == 1) {
                        List<FeedItem> items = indexedList.items;
                        CellInfoCache.INSTANCE.getFeedItems().addAll(items);
                    }
                }
            }
        }
    }

    public static final void tracePagingLoadCallback(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("FeedRepository$DefaultPagingLoadCallback@834b.<init>$2L");
        TraceLogger.end("FeedRepository$DefaultPagingLoadCallback@834b.<init>$2L");
    }

    public static final void applyLogPb(LiveFeedConsumer self, Object input) {
        FeedResult feedResult = ((FeedResult) input);
        {
            // The result's data is cast to a pair of an item list and a FeedExtra. A null pair or
            // an empty list skips the loop.
            Pair<List<FeedItem>, FeedExtra> data = ((Pair<List<FeedItem>, FeedExtra>) feedResult.data);
            {
                if (data != null && !ListUtils5.isEmpty(data.first)) {
                    for (final FeedItem item: (List<FeedItem>) data.first) {
                        // The log pb is checked once per item, and each item receives the same
                        // string form of it. When the log pb is null, items keep their existing
                        // logPb.
                        if ((data.second).getLogPb() != null) {
                            item.logPb = (data.second).getLogPb().toString();
                        }
                    }
                }
            }
        }
    }

    public static final void traceCacheDataSource(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("RxCacheDataSource@388c.<init>$4L");
        TraceLogger.end("RxCacheDataSource@388c.<init>$4L");
    }

    public static final void handleFollowingScroll(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("DrawerFeedLiveAdapterProviderV2$DrawerFollowingViewHolder@3b55.registerScrollEvent$1L");
        {
            // notifyScroll and resetScroll run only while pendingScroll is set, and the
            // notification comes before the reset.
            if (FeedDataHelper.pendingScroll) {
                FeedDataHelper.notifyScroll();
                FeedDataHelper.resetScroll();
            }
        }
        TraceLogger.end("DrawerFeedLiveAdapterProviderV2$DrawerFollowingViewHolder@3b55.registerScrollEvent$1L");
    }

    public static final void traceFollowingScrollError(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("DrawerFeedLiveAdapterProviderV2$DrawerFollowingViewHolder@3b55.registerScrollEvent$2L");
        TraceLogger.end("DrawerFeedLiveAdapterProviderV2$DrawerFollowingViewHolder@3b55.registerScrollEvent$2L");
    }

    public static final void traceTabFeedStart(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("TabFeedViewModel@444c.realStart$6L");
        TraceLogger.end("TabFeedViewModel@444c.realStart$6L");
    }

    public static final void traceCoHostSetting(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("MultiCoHostSettingApiUtil@9cbe.getAnchorLinkMicUserSetting$2L");
        TraceLogger.end("MultiCoHostSettingApiUtil@9cbe.getAnchorLinkMicUserSetting$2L");
    }

    public static final void traceSmallLiveBind(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("DrawerSmallLiveViewHolder@3368.bind$2L");
        TraceLogger.end("DrawerSmallLiveViewHolder@3368.bind$2L");
    }

    public static final void traceFeedAdapterInit(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("BaseFeedAdapter@cd27.<init>$2L");
        TraceLogger.end("BaseFeedAdapter@cd27.<init>$2L");
    }

    public static final void traceOwnerAdapterInit(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("FeedOwnerAdapter@fa07.init$2L");
        TraceLogger.end("FeedOwnerAdapter@fa07.init$2L");
    }

    public static final void traceOwnerAdapterInitFollowUp(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("FeedOwnerAdapter@fa07.init$4L");
        TraceLogger.end("FeedOwnerAdapter@fa07.init$4L");
    }

    /**
     * Accepts the value and discards it, together with ignoreError, for a subscriber that needs a
     * handler that does nothing.
     */
    public static final void ignoreResult(LiveFeedConsumer self, Object input) {
    }

    public static final void ignoreError(LiveFeedConsumer self, Object input) {
    }

    public static final void traceReplyDownloaderNext(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("LiveReplyDownloader$DefaultDownloadProxyCallBack@d5e.onSuccess$1L");
        TraceLogger.end("LiveReplyDownloader$DefaultDownloadProxyCallBack@d5e.onSuccess$1L");
    }

    public static final void traceReplyDownloaderError(LiveFeedConsumer self, Object input) {
        TraceLogger.begin("LiveReplyDownloader$DefaultDownloadProxyCallBack@d5e.onSuccess$2L");
        TraceLogger.end("LiveReplyDownloader$DefaultDownloadProxyCallBack@d5e.onSuccess$2L");
    }

    /**
     * Performs the same steps as collectFirstPageItems. Only an IndexedList2 with index 1 is
     * appended to the feed items of CellInfoCache.INSTANCE, and a null pair or null second element
     * is skipped.
     */
    public static final void appendFirstPageItems(LiveFeedConsumer self, Object input) {
        Pair<?, ?> pair = ((Pair<?, ?>) input);
        {
            if (pair != null && pair.second != null) {
                IndexedList2 indexedList = (IndexedList2) pair.second;
                {
                    if (indexedList.index == 1) {
                        List<FeedItem> items = indexedList.items;
                        CellInfoCache.INSTANCE.getFeedItems().addAll(items);
                    }
                }
            }
        }
    }

    @Override
    public final void accept(Object input) {
        // The case numbers do not follow the order in which the handlers are declared. An index
        // below 0 or above 19 matches no case and does nothing.
        switch ($type) {
            case 0: traceReplayDownloadNext(this, input); break;
            case 1: traceReplayDownloadError(this, input); break;
            case 2: traceFeedAdapterInit(this, input); break;
            case 3: traceOwnerAdapterInit(this, input); break;
            case 4: traceOwnerAdapterInitFollowUp(this, input); break;
            case 5: ignoreResult(this, input); break;
            case 6: ignoreError(this, input); break;
            case 7: traceReplyDownloaderNext(this, input); break;
            case 8: traceReplyDownloaderError(this, input); break;
            case 9: appendFirstPageItems(this, input); break;
            case 10: cacheFeedExtra(this, input); break;
            case 11: collectFirstPageItems(this, input); break;
            case 12: tracePagingLoadCallback(this, input); break;
            case 13: applyLogPb(this, input); break;
            case 14: traceCacheDataSource(this, input); break;
            case 15: handleFollowingScroll(this, input); break;
            case 16: traceFollowingScrollError(this, input); break;
            case 17: traceTabFeedStart(this, input); break;
            case 18: traceCoHostSetting(this, input); break;
            case 19: traceSmallLiveBind(this, input); break;
        }
    }

    public LiveFeedConsumer(int index) {
        super();
        this.$type = index;
    }
}

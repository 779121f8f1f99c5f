/*
 * Applies streamed patches to the top-1 multi-summary held by a search feed item and relays
 * load-state changes to a dispatcher. onStateChanged filters and forwards states, posting a
 * completion runnable on terminal ones. onStreamEvent reads the inherited holder's data, edits the
 * multi-video list and then the first-level fields, each time rebuilding the summary through
 * Top1MultiSummary.copy and storing it back on the feed, and finally reports a content update. The
 * holder is re-read at every stage, so a missing holder, item or feed turns that stage into a
 * no-op rather than an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SummaryInfo;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1MultiSummary;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.MultiVideoPatch;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.Top1MultiSummaryPatch;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class Top1MultiSummaryPatchHandler extends StreamResponseHandler<SearchFeedItem> {
    /**
     * Receives every forwarded load state and the content-updated signal; assigned once in the
     * constructor.
     */
    public final StreamStateListener dispatcher;
    /**
     * Optional gate for DATA_READY while the stream config is on; null means always forward, and
     * it is evaluated fresh on each call.
     */
    public Function0<Boolean> condition;

    @Override
    public final void onStateChanged(LoadState state) {
        // Terminal states schedule HandlerCompleteRunnable with zero delay, so it runs on a later
        // turn rather than inside this call; the state itself is still forwarded below.
        if (state == LoadState.FAIL || state == LoadState.SUCCESS || state == LoadState.IN_CACHE) {
            UiThreadUtils.postDelayed(0L, new HandlerCompleteRunnable(this));
        }
        // Only DATA_READY with the config enabled can be held back: when the condition returns
        // false the state is dropped and the dispatcher never sees it.
        if (((Boolean) SearchStreamConfig.enabled.getValue()).booleanValue() && state == LoadState.DATA_READY) {
            Function0<Boolean> conditionFunction = this.condition;
            if (conditionFunction == null || ((Boolean) conditionFunction.invoke()).booleanValue()) {
                this.dispatcher.onLoadStateChanged(state, this);
                return;
            }
            return;
        }
        // Every other state, including DATA_READY while the config is off and the terminal states
        // above, is forwarded unconditionally.
        this.dispatcher.onLoadStateChanged(state, this);
    }

    @Override
    public final void onStreamEvent(StreamEventResponse response) {
        List<MultiVideo> top1MultiSummaryList;
        // A response without a patch skips both patch stages but still reaches the content update
        // at the end.
        Top1MultiSummaryPatch top1MultiSummaryPatch = response.top1MultiSummaryPatch;
        Top1MultiSummary summary = null;
        // Apply each list operation (append/insert/remove/replace) to the feed's multi-video list
        if (top1MultiSummaryPatch != null) {
            List<MultiVideoPatch> multiVideoPatchList = top1MultiSummaryPatch.multiVideoPatchList;
            if (multiVideoPatchList != null) {
                for (MultiVideoPatch multiVideoPatch : multiVideoPatchList) {
                    // The holder is re-read for every patch; when it is absent that patch is
                    // skipped, not kept for later.
                    StreamItemHolder<SearchFeedItem> holder = this.holder;
                    if (holder == null) {
                        continue;
                    }
                    SearchFeedItem item = holder.data;
                    if (item != null) {
                        SearchMixFeed searchMixFeed = item.feed;
                        if (searchMixFeed != null) {
                            Top1MultiSummary top1MultiSummary = searchMixFeed.getTop1MultiSummary();
                            if (top1MultiSummary != null) {
                                top1MultiSummaryList = top1MultiSummary.getMultiVideo();
                            } else {
                                top1MultiSummaryList = null;
                            }
                            List<MultiVideo> videos;
                            // Edits are made on a CopyOnWriteArrayList: an existing one is changed
                            // in place, any other list is copied first and a null list becomes
                            // empty, so a non-copy-on-write source list is never mutated.
                            CopyOnWriteArrayList<MultiVideo> copyOnWriteArrayList = top1MultiSummaryList instanceof CopyOnWriteArrayList ? (CopyOnWriteArrayList<MultiVideo>) top1MultiSummaryList : null;
                            if (copyOnWriteArrayList == null) {
                                if (top1MultiSummaryList == null) {
                                    top1MultiSummaryList = new CopyOnWriteArrayList<>();
                                } else {
                                    top1MultiSummaryList = new CopyOnWriteArrayList<>(top1MultiSummaryList);
                                }
                                videos = top1MultiSummaryList;
                            } else {
                                videos = copyOnWriteArrayList;
                            }
                            // A null or unrecognised op leaves the list as it is, yet the summary
                            // is still rebuilt below with the converted list.
                            String op = multiVideoPatch.op;
                            if (op != null) {
                                switch (op) {
                                    case "append": {
                                        MultiVideo value = multiVideoPatch.value;
                                        if (value != null) {
                                            videos.add(value);
                                        }
                                        break;
                                    }
                                    case "insert": {
                                        // The insert index is clamped into 0..size: with 3 videos,
                                        // index 7 becomes 3 (added at the end) and index -2
                                        // becomes 0; a null value inserts nothing.
                                        int index = multiVideoPatch.index;
                                        if (index < 0) {
                                            index = 0;
                                        }
                                        int size = videos.size();
                                        if (index > size) {
                                            index = size;
                                        }
                                        MultiVideo value = multiVideoPatch.value;
                                        if (value != null) {
                                            videos.add(index, value);
                                        }
                                        break;
                                    }
                                    case "remove": {
                                        int index = multiVideoPatch.index;
                                        // Out-of-range indexes are ignored instead of throwing;
                                        // with 3 videos only indexes 0 to 2 remove anything.
                                        if (index >= 0 && index <= videos.size() - 1) {
                                            videos.remove(multiVideoPatch.index);
                                        }
                                        break;
                                    }
                                    case "replace": {
                                        int index = multiVideoPatch.index;
                                        // Replace is a remove followed by an add at the same
                                        // position: [a, b, c] with index 1 and value d gives [a,
                                        // d, c], while a null value leaves [a, c].
                                        if (index >= 0 && index <= videos.size() - 1) {
                                            videos.remove(multiVideoPatch.index);
                                            MultiVideo value = multiVideoPatch.value;
                                            if (value != null) {
                                                videos.add(multiVideoPatch.index, value);
                                            }
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            }
                            Top1MultiSummary currentSummary = searchMixFeed.getTop1MultiSummary();
                            // The edited list is stored by rebuilding the summary with every other
                            // field carried over; if the feed has no summary, null is written back
                            // and the list edits are lost.
                            searchMixFeed.setTop1MultiSummary(currentSummary != null ? currentSummary.copy(videos, currentSummary.summaryLandingPage, currentSummary.moreDetailText, currentSummary.moreDetailAction, currentSummary.footer, currentSummary.maxHeight, currentSummary.previewIndexes, currentSummary.multiSummaryDisplayInfo, currentSummary.summaryInfo, currentSummary.loadMoreStruct, currentSummary.labelText, currentSummary.isMixTop1, currentSummary.seeMoreOptimize, currentSummary.fusionCardDisableShowTitle, currentSummary.syncConfig, currentSummary.isRejectedAnswer, currentSummary.sourceStyle, currentSummary.animationConfig, currentSummary.backGround) : null);
                        }
                    }
                }
            }
        }
        // Merge the first-level field patch (summary info, see-more flag) into the current summary
        StreamItemHolder<SearchFeedItem> currentHolder = this.holder;
        // Runs even when no list patches were present; only summaryInfo and seeMoreOptimize can
        // change in this stage.
        if (currentHolder != null) {
            SearchFeedItem item = currentHolder.data;
            if (item != null) {
                SearchMixFeed searchMixFeed = item.feed;
                if (searchMixFeed != null) {
                    Top1MultiSummaryPatch top1MultiSummaryPatch2 = response.top1MultiSummaryPatch;
                    if (top1MultiSummaryPatch2 != null) {
                        Top1MultiSummary firstLevelFieldPatch = top1MultiSummaryPatch2.firstLevelFieldPatch;
                        if (firstLevelFieldPatch != null) {
                            Top1MultiSummary currentSummary = searchMixFeed.getTop1MultiSummary();
                            if (currentSummary != null) {
                                SummaryInfo summaryInfo = firstLevelFieldPatch.getSummaryInfo();
                                // A null field in the patch means keep the current value, so this
                                // patch can set but never clear summaryInfo or seeMoreOptimize.
                                if (summaryInfo == null) {
                                    summaryInfo = currentSummary.getSummaryInfo();
                                }
                                Boolean seeMoreOptimize = firstLevelFieldPatch.getSeeMoreOptimize();
                                if (seeMoreOptimize == null) {
                                    seeMoreOptimize = currentSummary.getSeeMoreOptimize();
                                }
                                summary = currentSummary.copy(currentSummary.multiVideo, currentSummary.summaryLandingPage, currentSummary.moreDetailText, currentSummary.moreDetailAction, currentSummary.footer, currentSummary.maxHeight, currentSummary.previewIndexes, currentSummary.multiSummaryDisplayInfo, summaryInfo, currentSummary.loadMoreStruct, currentSummary.labelText, currentSummary.isMixTop1, seeMoreOptimize, currentSummary.fusionCardDisableShowTitle, currentSummary.syncConfig, currentSummary.isRejectedAnswer, currentSummary.sourceStyle, currentSummary.animationConfig, currentSummary.backGround);
                            }
                            // Written even when the feed had no current summary; summary is then
                            // still null, so the feed keeps null.
                            searchMixFeed.setTop1MultiSummary(summary);
                        }
                    }
                }
            }
        }
        // The dispatcher hears of a content change whenever holder, item and feed exist, even if
        // no patch touched the summary.
        StreamItemHolder<SearchFeedItem> finalHolder = this.holder;
        if (finalHolder != null) {
            SearchFeedItem item = finalHolder.data;
            if (item != null && item.feed != null) {
                this.dispatcher.onContentUpdated(this);
            }
        }
    }

    /**
     * listState and weakReference go straight to the superclass; only the dispatcher is kept here,
     * for both callbacks.
     */
    public Top1MultiSummaryPatchHandler(StreamStateDispatcher dispatcher, ListState2 listState, WeakReference weakReference) {
        super(listState, weakReference);
        this.dispatcher = dispatcher;
    }
}

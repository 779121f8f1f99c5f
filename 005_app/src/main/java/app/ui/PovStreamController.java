/*
 * Keeps one search feed's multi-video summary in step with a server stream and reports load state
 * to a listener. onStreamEvent applies each chunk's list patches through applyVideoPatch, swaps in
 * new summary info, notifies the listener and, for supported POV cards, restarts two coroutine
 * jobs. updateState, resetState and onRetry cancel those jobs and end the stream. Every method
 * reaches the feed through the inherited holder, returning early on a null holder, value or feed.
 * Changes are written back by copying the Top1MultiSummary with a new video list and setting it on
 * the feed. The streaming flag, the two job fields and the summary's list are state shared across
 * these calls, and removeLoadingPlaceholder runs before patches and on every shutdown path.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SummaryInfo;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1MultiSummary;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardProfile;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.MultiVideoPatch;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.Top1MultiSummaryPatch;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class PovStreamController extends BaseStreamController<SearchMixFeedHolder> {
    /**
     * Receives state changes through notifyState, changed feeds through notifyFeed, and the
     * streaming flag through setStreaming.
     */
    public final StreamEventListener listener;
    public final ListState<?> listState;
    /**
     * A DataReadyObserver bound to this controller, which turns a non-empty observed list into
     * updateState(DATA_READY).
     */
    public final Observer<ObservedValue<?>> observer;
    /**
     * Job launched by onStreamEvent from ResetLoadingTimerCoroutine. It is cancelled before each
     * new chunk, and cancelled and nulled on terminal states and in resetState.
     */
    public CoroutineJob primaryJob;
    /**
     * Job launched by onStreamEvent from ApplyPatchCoroutine, only while streaming is set. It is
     * cancelled and cleared at the same points as primaryJob.
     */
    public CoroutineJob secondaryJob;
    /**
     * Optional check, consulted only for DATA_READY while DataReadyGuardConfig is on. Returning
     * false drops that notification.
     */
    public Function0<Boolean> readyGuard;
    /**
     * Set by the first onStreamEvent and cleared by resetState. With the experiment flag on,
     * onRetry reads it to choose STREAM_FAIL over FAIL.
     */
    public boolean streaming = false;

    // On failure of a streamed visual-search POV card, an entry of type 900001 is appended to the summary.
    @Override
    public final void onRetry() {
        // Both branches end the stream. They differ in whether a POV-card failure becomes
        // STREAM_FAIL and whether the failure entry depends on having streamed.
        boolean enabled = ExperimentFlags.isEnabled();
        Integer failureType = 900001;
        int povCardFlag = 1;
        if (enabled) {
            // Must be read before resetState, which clears streaming. Read afterwards, it would
            // always be false and the STREAM_FAIL path would never run.
            boolean wasStreaming = streaming;
            StateHolder<SearchMixFeedHolder> holder = this.holder;
            SearchMixFeedHolder data;
            SearchMixFeed feed;
            StateHolder<SearchMixFeedHolder> holder2;
            SearchMixFeedHolder data2;
            SearchMixFeed feed2;
            SearchMixCardProfile cardProfile;
            // povCardFlag drops to 0 if the feed is not an online visual-search POV card, or if
            // its card profile is missing or rejected by PovCardChecker.
            if (holder == null || (data = holder.value) == null || (feed = data.feed) == null
                    || !feed.isVisualSearchOnlinePovCard()
                    || (holder2 = this.holder) == null || (data2 = holder2.value) == null || (feed2 = data2.feed) == null
                    || (cardProfile = feed2.getCardProfile()) == null || !PovCardChecker.isSupported(cardProfile)) {
                povCardFlag = 0;
            }
            resetState();
            // Example: a supported POV card that never received a chunk has wasStreaming false, so
            // it gets plain FAIL and no failure entry.
            if (povCardFlag == 0 || !wasStreaming) {
                updateState(LoadState.FAIL);
                return;
            }
            // With the flag on, STREAM_FAIL also runs updateState's job cancellation and
            // placeholder removal before the entry is appended.
            updateState(LoadState.STREAM_FAIL);
            removeLoadingPlaceholder();
            // Append ignores the index -1, so the entry goes at the end of the video list, after
            // the placeholders were dropped.
            applyVideoPatch(new MultiVideoPatch("append", -1,
                    new MultiVideo(null, null, null, null, null, failureType, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null)));
            StateHolder<SearchMixFeedHolder> holder3 = this.holder;
            if (holder3 != null) {
                SearchMixFeedHolder data3 = holder3.value;
                if (data3 != null) {
                    SearchMixFeed feed3 = data3.feed;
                    if (feed3 != null) {
                        // The listener is given the changed feed so the appended entry reaches it.
                        listener.notifyFeed(feed3, this);
                    }
                }
            }
        } else {
            // With the flag off, every failure reports FAIL first. The failure entry is then added
            // only for a supported POV card, whether or not any chunk arrived.
            resetState();
            updateState(LoadState.FAIL);
            StateHolder<SearchMixFeedHolder> holder = this.holder;
            if (holder == null) return;
            SearchMixFeedHolder data = holder.value;
            if (data == null) return;
            SearchMixFeed feed = data.feed;
            if (feed == null) return;
            if (!feed.isVisualSearchOnlinePovCard()) return;

            StateHolder<SearchMixFeedHolder> holder2 = this.holder;
            if (holder2 == null) return;
            SearchMixFeedHolder data2 = holder2.value;
            if (data2 == null) return;
            SearchMixFeed feed2 = data2.feed;
            if (feed2 == null) return;
            SearchMixCardProfile cardProfile = feed2.getCardProfile();
            if (cardProfile == null) return;
            if (!PovCardChecker.isSupported(cardProfile)) return;

            removeLoadingPlaceholder();
            applyVideoPatch(new MultiVideoPatch("append", -1,
                    new MultiVideo(null, null, null, null, null, failureType, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 0, 0,
                    null, null, null, null, null, null, null, null, null, null, null)));
            StateHolder<SearchMixFeedHolder> holder3 = this.holder;
            if (holder3 != null) {
                SearchMixFeedHolder data3 = holder3.value;
                if (data3 != null) {
                    SearchMixFeed feed3 = data3.feed;
                    if (feed3 != null) {
                        listener.notifyFeed(feed3, this);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void updateState(LoadState loadState) {
        // && binds tighter than ||, so STREAM_FAIL enters this block only while the experiment
        // flag is on. FAIL, SUCCESS and IN_CACHE always enter it.
        if (ExperimentFlags.isEnabled() && loadState == LoadState.STREAM_FAIL || loadState == LoadState.FAIL
                || loadState == LoadState.SUCCESS || loadState == LoadState.IN_CACHE) {
            // Terminal states cancel both pending jobs and null the fields, so onStreamEvent and
            // resetState later find nothing to cancel.
            if (primaryJob != null) {
                primaryJob.cancel(null);
            }
            primaryJob = null;
            if (secondaryJob != null) {
                secondaryJob.cancel(null);
            }
            secondaryJob = null;
            // The feed is re-sent only when removeLoadingPlaceholder reports that it actually
            // removed an entry.
            if (removeLoadingPlaceholder()) {
                StateHolder<SearchMixFeedHolder> holder = this.holder;
                if (holder != null) {
                    SearchMixFeedHolder data = holder.value;
                    if (data != null) {
                        SearchMixFeed feed = data.feed;
                        if (feed != null) {
                            listener.notifyFeed(feed, this);
                        }
                    }
                }
            }
            // ResetRunnable is handed to DelayedExecutor with a delay of 0 rather than being run
            // directly here.
            DelayedExecutor.postDelayed(0L, new ResetRunnable(this));
        }
        // With DataReadyGuardConfig on, DATA_READY reaches the listener only if readyGuard is
        // unset or returns true. Every other state, and DATA_READY with the config off, is always
        // forwarded.
        if ((Boolean) DataReadyGuardConfig.enabled.getValue() && loadState == LoadState.DATA_READY) {
            Function0<Boolean> guard = readyGuard;
            if (guard != null && !guard.invoke()) {
                return;
            }
            listener.notifyState(loadState, this);
            return;
        }
        listener.notifyState(loadState, this);
    }

    /**
     * Ends streaming without choosing a state: it cancels the inherited job and both local jobs,
     * clears streaming, drops placeholder entries and posts ResetRunnable. Unlike updateState, it
     * does not re-send the feed after removing placeholders, so callers such as onRetry follow it
     * with updateState.
     */
    public final void resetState() {
        if (job != null) {
            job.cancel(null);
        }
        // Cleared before setStreaming(false) so the flag and the listener agree when the listener
        // is told.
        streaming = false;
        listener.setStreaming(false, this);
        if (primaryJob != null) {
            primaryJob.cancel(null);
        }
        primaryJob = null;
        if (secondaryJob != null) {
            secondaryJob.cancel(null);
        }
        secondaryJob = null;
        removeLoadingPlaceholder();
        DelayedExecutor.postDelayed(0L, new ResetRunnable(this));
    }

    // Drops the entries of type 900002 from the summary's videos; returns whether any was present.
    public final boolean removeLoadingPlaceholder() {
        StateHolder<SearchMixFeedHolder> holder = this.holder;
        if (holder == null) return false;
        SearchMixFeedHolder data = holder.value;
        if (data == null) return false;
        SearchMixFeed feed = data.feed;
        if (feed == null) return false;
        Top1MultiSummary summary2 = feed.getTop1MultiSummary();
        if (summary2 == null) return false;
        List obj = summary2.getMultiVideo();
        if (obj == null) return false;
        if (obj.isEmpty()) return false;
        // The scan stops at the first matching entry. ListUtils.removeIf with RemoveFilter then
        // runs once over the whole list, and the method returns at once.
        for (MultiVideo mv : (List<MultiVideo>) obj) {
            Integer type = mv.getType();
            if (type != null && type.intValue() == 900002) {
                // A CopyOnWriteArrayList is edited in place, so the summary's own list changes.
                // Any other list is copied first, and only the copy is edited.
                List mutList = obj instanceof CopyOnWriteArrayList ? obj : new CopyOnWriteArrayList<>(obj);
                ListUtils.removeIf(mutList, true, new RemoveFilter());
                Top1MultiSummary summary = feed.getTop1MultiSummary();
                if (summary != null) {
                    // The copy replaces only the video list; every other summary field is passed
                    // through unchanged.
                    summary = summary.copy(mutList, summary.summaryLandingPage, summary.moreDetailText, summary.moreDetailAction, summary.footer, summary.maxHeight, summary.previewIndexes, summary.multiSummaryDisplayInfo, summary.summaryInfo, summary.loadMoreStruct, summary.labelText, summary.isMixTop1, summary.seeMoreOptimize, summary.fusionCardDisableShowTitle, summary.syncConfig, summary.isRejectedAnswer, summary.sourceStyle, summary.animationConfig, summary.backGround);
                }
                // The summary is read from the feed again. If that read gives null, null is stored
                // and true is still returned.
                feed.setTop1MultiSummary(summary);
                return true;
            }
        }
        // Reached only when the list has entries and none of them has type 900002.
        return false;
    }

    @Override
    public final void onStreamEvent(StreamEventResponse response) {
        // Only the first event of a stream sets streaming and calls setStreaming, so the listener
        // hears true once until resetState clears the flag.
        if (!streaming) {
            streaming = true;
            listener.setStreaming(true, this);
        }
        // Pending jobs are cancelled here but not nulled. They are replaced further down only for
        // a supported POV card with the flag on.
        if (primaryJob != null) {
            primaryJob.cancel(null);
        }
        if (secondaryJob != null) {
            secondaryJob.cancel(null);
        }
        // Placeholders are dropped before the patches, so patch indexes refer to the list without
        // them.
        boolean removedPlaceholder = removeLoadingPlaceholder();
        Top1MultiSummaryPatch patch = response.top1MultiSummaryPatch;
        if (patch != null) {
            List<MultiVideoPatch> videoPatch = patch.multiVideoPatchList;
            if (videoPatch != null) {
                // Patches apply in list order, each reading the summary written by the one before.
                // Example: on [A, B], insert X at 0 gives [X, A, B], then remove at 1 removes A.
                for (MultiVideoPatch p : videoPatch) {
                    applyVideoPatch(p);
                }
            }
        }
        StateHolder<SearchMixFeedHolder> holder = this.holder;
        if (holder != null) {
            SearchMixFeedHolder data = holder.value;
            if (data != null) {
                SearchMixFeed feed = data.feed;
                if (feed != null) {
                    Top1MultiSummaryPatch patch2 = response.top1MultiSummaryPatch;
                    if (patch2 != null) {
                        // Only summaryInfo is taken from the first-level patch. The video list
                        // just patched and every other field of the current summary are kept.
                        Top1MultiSummary firstLevel = patch2.firstLevelFieldPatch;
                        if (firstLevel != null) {
                            Top1MultiSummary summary = feed.getTop1MultiSummary();
                            if (summary != null) {
                                SummaryInfo summaryInfo = firstLevel.getSummaryInfo();
                                Top1MultiSummary copied = summary.copy(summary.multiVideo, summary.summaryLandingPage, summary.moreDetailText, summary.moreDetailAction, summary.footer, summary.maxHeight, summary.previewIndexes, summary.multiSummaryDisplayInfo, summaryInfo, summary.loadMoreStruct, summary.labelText, summary.isMixTop1, summary.seeMoreOptimize, summary.fusionCardDisableShowTitle, summary.syncConfig, summary.isRejectedAnswer, summary.sourceStyle, summary.animationConfig, summary.backGround);
                                feed.setTop1MultiSummary(copied);
                            } else {
                                // A feed without a summary stays without one; this patch cannot
                                // create it.
                                feed.setTop1MultiSummary(null);
                            }
                        }
                    }
                }
            }
        }
        StateHolder<SearchMixFeedHolder> holder2 = this.holder;
        if (holder2 != null) {
            SearchMixFeedHolder data2 = holder2.value;
            if (data2 != null) {
                SearchMixFeed feed2 = data2.feed;
                if (feed2 != null) {
                    if (removedPlaceholder) {
                        listener.notifyFeed(feed2, this);
                    }
                    listener.notifyFeed(feed2, this);
                }
            }
        }
        // Follow-up jobs start only with the experiment flag on and for an online visual-search
        // POV card whose profile PovCardChecker accepts.
        if (ExperimentFlags.isEnabled()) {
            StateHolder<SearchMixFeedHolder> holder3 = this.holder;
            if (holder3 == null) return;
            SearchMixFeedHolder data3 = holder3.value;
            if (data3 == null) return;
            SearchMixFeed feed = data3.feed;
            if (feed == null) return;
            if (!feed.isVisualSearchOnlinePovCard()) return;

            StateHolder<SearchMixFeedHolder> holder4 = this.holder;
            if (holder4 == null) return;
            SearchMixFeedHolder data4 = holder4.value;
            if (data4 == null) return;
            feed = data4.feed;
            if (feed == null) return;
            SearchMixCardProfile cardProfile = feed.getCardProfile();
            if (cardProfile == null) return;
            if (!PovCardChecker.isSupported(cardProfile)) return;

            // secondaryJob is replaced only while streaming is set. primaryJob is cancelled and
            // relaunched on every qualifying chunk, so each chunk starts
            // ResetLoadingTimerCoroutine afresh.
            if (streaming) {
                if (secondaryJob != null) {
                    secondaryJob.cancel(null);
                }
                secondaryJob = CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.dispatcher), null, null, new ApplyPatchCoroutine(this, null), 3);
            }
            if (primaryJob != null) {
                primaryJob.cancel(null);
            }
            primaryJob = CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.dispatcher), null, null, new ResetLoadingTimerCoroutine(this, null), 3);
        }
    }

    // Applies one list operation (append, insert, remove, merge, replace) to the summary's videos.
    public final void applyVideoPatch(MultiVideoPatch patch) {
        StateHolder<SearchMixFeedHolder> holder = this.holder;
        if (holder == null) return;
        SearchMixFeedHolder data = holder.value;
        if (data == null) return;
        SearchMixFeed feed = data.feed;
        if (feed == null) return;
        Top1MultiSummary summary = feed.getTop1MultiSummary();
        // A missing summary or list starts from an empty list. Edits still run, but they are
        // discarded at the end because a null summary is written back as null.
        List videos = summary != null ? summary.getMultiVideo() : null;
        // An existing CopyOnWriteArrayList is edited in place. Any other list is copied, so the
        // feed's old list stays as it was.
        CopyOnWriteArrayList mutList = videos instanceof CopyOnWriteArrayList ? (CopyOnWriteArrayList) videos : null;
        if (mutList == null) {
            mutList = videos == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(videos);
        }
        String op = patch.op;
        // A null or unknown op leaves the list unchanged, but the summary is still rewritten with
        // it.
        if (op != null) {
            switch (op) {
                case "append":
                    MultiVideo v = patch.value;
                    if (v != null) {
                        mutList.add(v);
                    }
                    break;
                case "insert":
                    // The index is clamped to 0..size. Example: with three videos, index 7 inserts
                    // at 3, the end, and index -2 inserts at 0. A null value inserts nothing.
                    int index = patch.index;
                    if (index < 0) index = 0;
                    int size = mutList.size();
                    int insertAt = index > size ? size : index;
                    MultiVideo v3 = patch.value;
                    if (v3 != null) {
                        mutList.add(insertAt, v3);
                    }
                    break;
                case "remove":
                    int removeIndex = patch.index;
                    // Out-of-range indexes are ignored. patch.index is an int, so the removal is
                    // by position, not by element.
                    if (removeIndex >= 0) {
                        int lastIndex = mutList.size() - 1;
                        if (removeIndex <= lastIndex) {
                            mutList.remove(patch.index);
                        }
                    }
                    break;
                // Merge needs a value and an existing entry at the clamped index. Otherwise it
                // returns before the write-back, and the summary is not reassigned.
                case "merge":
                    MultiVideo newVideo = patch.value;
                    if (newVideo == null) return;
                    int mergeIndex = patch.index;
                    if (mergeIndex < 0) mergeIndex = 0;
                    // Example: an empty list gives size - 1 = -1, so even index 0 returns here.
                    if (mergeIndex > mutList.size() - 1) return;
                    Object existing = mutList.get(mergeIndex);
                    if (!(existing instanceof MultiVideo)) return;
                    MultiVideo old = (MultiVideo) existing;
                    if (old == null) return;
                    List<String> summaries = old.getMultiVideoSummaries();
                    String first = summaries != null ? (String) ListUtils2.firstOrNull(summaries) : null;
                    if (first == null) {
                        first = "";
                    }
                    List<String> newSummaries = newVideo.getMultiVideoSummaries();
                    String newFirst = newSummaries != null ? (String) ListUtils2.firstOrNull(newSummaries) : null;
                    if (newFirst == null) {
                        newFirst = "";
                    }
                    // The old and new picked summary strings are joined, with null treated as
                    // empty; "ab" and "cd" give "abcd".
                    List<String> mergedSummary = Collections.singletonList(StringBuilderUtils.toStr(StringBuilderUtils.create().append(first).append(newFirst)));
                    List<String> secondList = newVideo.getMultiVideoSummaries();
                    List secondary = secondList != null ? ListUtils2.take(secondList, 1) : null;
                    if (secondary == null) {
                        secondary = EmptyItemList.INSTANCE;
                    }
                    List mergedSummaries2 = ListUtils2.plus(mergedSummary, secondary);
                    List oldSubVideos = old.getSubVideos();
                    List safeOld = oldSubVideos != null ? oldSubVideos : EmptyItemList.INSTANCE;
                    List newSubVideos = newVideo.getSubVideos();
                    List safeNew = newSubVideos != null ? newSubVideos : EmptyItemList.INSTANCE;
                    // Sub-videos, and below them surrounded video ids, go to ListUtils2.plus with
                    // the old list first and a null list replaced by EmptyItemList.INSTANCE.
                    List mergedSubVideos = ListUtils2.plus(safeOld, safeNew);
                    List oldSurrounded = old.getSurroundedVideoIds();
                    List safeOldSurrounded = oldSurrounded != null ? oldSurrounded : EmptyItemList.INSTANCE;
                    List newSurrounded = newVideo.getSurroundedVideoIds();
                    List safeNewSurrounded = newSurrounded != null ? newSurrounded : EmptyItemList.INSTANCE;
                    List mergedSurrounded = ListUtils2.plus(safeOldSurrounded, safeNewSurrounded);
                    // The merged entry is a copy of the new video, so every field not combined
                    // above comes from the patch value, not from the old entry.
                    MultiVideo merged = newVideo.copy(mergedSubVideos, newVideo.subTitle, newVideo.layoutType, newVideo.displayLine, newVideo.relatedWordList, newVideo.type, newVideo.tagList, newVideo.uniqueId, newVideo.sourceFromEntities, newVideo.tagPositions, newVideo.favorAndFeedback, newVideo.refSourceList, newVideo.isTako, newVideo.takoSugList, newVideo.takoLongSugList, newVideo.layoutName, newVideo.detailLayoutName, mergedSummaries2, newVideo.displayLines, newVideo.subImages, newVideo.texts, newVideo.snippets, newVideo.dynamicPatch, newVideo.blockId, newVideo.pointToOtherBlockIdList, newVideo.foldId, newVideo.foldFromId, newVideo.foldTitle, newVideo.defaultOpen, newVideo.pointToOtherTextBlockIdList, newVideo.mixedText, newVideo.bizUniqueKey, newVideo.flattenAwemeListSize, newVideo.surroundedVideoIndex, newVideo.surroundedVideoId, mergedSurrounded, newVideo.surroundedVideo, newVideo.surroundedImageLayout, newVideo.refSourceMap, newVideo.quoteBlockMap, newVideo.buttonText, newVideo.takoSummaries, newVideo.shortAnswerFormat, newVideo.landingPageShortAnswerFormat, newVideo.nimbleExtraData);
                    // Removing and then adding at the same index swaps the entry while keeping its
                    // position.
                    mutList.remove(mergeIndex);
                    mutList.add(mergeIndex, merged);
                    break;
                case "replace":
                    int replaceIndex = patch.index;
                    // An in-range entry is replaced by the value. If the value is null, the entry
                    // is only removed and the list gets one shorter.
                    if (replaceIndex >= 0) {
                        int lastReplaceIndex = mutList.size() - 1;
                        if (replaceIndex <= lastReplaceIndex) {
                            mutList.remove(patch.index);
                            MultiVideo r = patch.value;
                            if (r != null) {
                                mutList.add(patch.index, r);
                            }
                        }
                    }
                    break;
            }
        }
        Top1MultiSummary oldSummary = feed.getTop1MultiSummary();
        if (oldSummary != null) {
            // The copy replaces only the video list. Setting it through setTop1MultiSummary is
            // what puts a copied list into the feed.
            Top1MultiSummary copied = oldSummary.copy(mutList, oldSummary.summaryLandingPage, oldSummary.moreDetailText, oldSummary.moreDetailAction, oldSummary.footer, oldSummary.maxHeight, oldSummary.previewIndexes, oldSummary.multiSummaryDisplayInfo, oldSummary.summaryInfo, oldSummary.loadMoreStruct, oldSummary.labelText, oldSummary.isMixTop1, oldSummary.seeMoreOptimize, oldSummary.fusionCardDisableShowTitle, oldSummary.syncConfig, oldSummary.isRejectedAnswer, oldSummary.sourceStyle, oldSummary.animationConfig, oldSummary.backGround);
            feed.setTop1MultiSummary(copied);
        } else {
            feed.setTop1MultiSummary(null);
        }
    }

    public PovStreamController(PovStreamEventListener povListener, ListState listState, WeakReference reference) {
        this.listener = povListener;
        this.listState = listState;
        // Bound to this instance so DataReadyObserver can call updateState on it.
        this.observer = new DataReadyObserver<>(this);
    }
}

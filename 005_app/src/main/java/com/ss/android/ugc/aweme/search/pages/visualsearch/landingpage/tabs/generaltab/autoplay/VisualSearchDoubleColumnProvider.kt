/*
 * Drives autoplay for the cards of a two-column visual search result list. Construction registers
 * the provider as a lifecycle observer and attaches a scroll listener built from it. The static
 * updatePlayback reads the attached holders, asks a lazily chosen layout strategy for play
 * targets, may move the top row's most visible card to the front, and then starts or stops play
 * through the base provider. The card-ratio setting switches almost every step between two paths.
 * The fields buildFlag, debugScore, lastPlayList, debugMatchByView and autoScrollMode carry state
 * from one call to the next.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.autoplay

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import X.AutoPlayInitConfig
import X.AutoPlayScrollListener
import X.BaseAutoPlayProvider
import X.CardRatioSetting
import X.CardVisibilityUtils
import X.ConsumeMode
import X.DefaultPlayStrategy
import X.DpConverter
import X.ItemCountAdapter
import X.LiveProgressInfo
import X.LoopStorageScope
import X.PlayCandidate
import X.PlayEvent
import X.PlayListBuilder
import X.PlayTargetStrategy
import X.PlayableViewHolder
import X.PostLayoutStopSetting
import X.RecyclerViewUtils
import X.RoundingUtils
import X.SecondaryPlayStrategy
import X.SecondaryStrategySetting
import X.SettingsManager
import X.SpanLayoutParams
import X.TriggerReason
import X.ViewScopeHelper
import X.VisibleAreaCalculator
import X.WaterfallSameRowHelper
import X.WrapperAdapter
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.math.abs

class VisualSearchDoubleColumnProvider(
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val paddingDecorationEnabled: Boolean
) : BaseAutoPlayProvider(), DefaultLifecycleObserver, GenericLifecycleObserver {

    /**
     * Cached card-ratio setting, used only when FLAG_BITS is non-negative; null means the setting
     * has not been read yet.
     */
    @JvmField
    var cardRatioEnabled: Boolean? = null

    /**
     * Strategy cached by obtainLayoutStrategy when FLAG_BITS is non-negative; once built it is
     * kept, so a later change of the settings does not replace it.
     */
    @JvmField
    var layoutStrategy: PlayTargetStrategy? = null

    /**
     * Set by each updatePlayback call to whether the absolute drag exceeded 30; while true,
     * handlePlayEvent drops every event.
     */
    @JvmField
    var buildFlag = false

    /**
     * When this equals 2, updatePlayback will not start a new play; the shown code only reads it.
     */
    @JvmField
    var debugMatcher = 0

    /**
     * Elapsed-realtime milliseconds of the last play start; 0 means none yet, which also disables
     * the 300 ms throttle.
     */
    @JvmField
    var debugMatchByView = 0L

    /**
     * Play targets of the last selection that are PlayableViewHolder instances; set to null when
     * the card-ratio path stops play.
     */
    @JvmField
    var debugScore: List<PlayableViewHolder>? = null

    @JvmField
    var lastPlayback: PlayableViewHolder? = null

    /**
     * Card-ratio path only: the list last passed to play, compared by equality so an unchanged
     * list is not sent again.
     */
    @JvmField
    var lastPlayList: List<PlayableViewHolder>? = null

    // Negative values resolve the setting and the strategy through lazy delegates
    @JvmField
    val FLAG_BITS = AutoPlayInitConfig.mode

    /**
     * Consume mode recorded at the end of the last pass that found an autoplay-capable card;
     * starts as HIT_TOP.
     */
    @JvmField
    var autoScrollMode = ConsumeMode.HIT_TOP

    /**
     * Lazy card-ratio setting for negative FLAG_BITS, read once on first access; null otherwise,
     * so the !! in isCardRatioEnabled relies on the same sign check.
     */
    @JvmField
    val darkCardColors: Lazy<Boolean>? = if (FLAG_BITS < 0) lazy { CardRatioSetting.isEnabled() } else null

    /**
     * Same choice order as obtainLayoutStrategy; the lambda calls isCardRatioEnabled, which goes
     * through darkCardColors when FLAG_BITS is negative.
     */
    @JvmField
    val layoutStrategyLazy: Lazy<PlayTargetStrategy>? = if (FLAG_BITS < 0) lazy<PlayTargetStrategy> {
        if (isCardRatioEnabled()) {
            WaterfallSameRowHelper(recyclerView, paddingDecorationEnabled)
        } else if (SecondaryStrategySetting.isEnabled()) {
            SecondaryPlayStrategy(recyclerView, paddingDecorationEnabled)
        } else {
            DefaultPlayStrategy(recyclerView, paddingDecorationEnabled)
        }
    } else null

    /**
     * Runs after the property initialisers above; the scroll listener receives this provider
     * itself.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        recyclerView.addOnScrollListener(AutoPlayScrollListener(this))
    }

    /**
     * Drops events while the last drag was a fast scroll, so the base provider does not react
     * mid-fling.
     */
    final override fun handlePlayEvent(event: PlayEvent) {
        if (buildFlag) return
        super.handlePlayEvent(event)
    }

    /**
     * Keeps the order of the input; an empty list is returned as the same instance.
     */
    fun excludeTryOnCards(list: List<RecyclerView.ViewHolder>): List<RecyclerView.ViewHolder> {
        if (list.isEmpty()) return list
        return list.filterNot { it.isTryOnCard() }
    }

    /**
     * A holder with adapter position -1 counts as not a try-on card; the feed is read from the
     * adapter directly or from the ItemCountAdapter inside a WrapperAdapter, and any other adapter
     * gives false.
     */
    private fun RecyclerView.ViewHolder.isTryOnCard(): Boolean {
        val position = bindingAdapterPosition
        if (position == -1) return false
        val feed: SearchMixFeed? = when (val adapter = recyclerView.adapter) {
            is ItemCountAdapter -> adapter.getItemFeed(position)
            is WrapperAdapter -> (adapter.wrapped as? ItemCountAdapter)?.getItemFeed(position)
            else -> null
        }
        return feed != null && feed.isVisualSearchTryOnCard
    }

    /**
     * Priority is card ratio first (WaterfallSameRowHelper), then the secondary setting
     * (SecondaryPlayStrategy), else DefaultPlayStrategy; the result is built once per provider on
     * either FLAG_BITS path.
     */
    fun obtainLayoutStrategy(): PlayTargetStrategy {
        if (FLAG_BITS < 0) return layoutStrategyLazy!!.value
        var strategy = layoutStrategy
        if (strategy == null) {
            strategy = if (isCardRatioEnabled()) {
                WaterfallSameRowHelper(recyclerView, paddingDecorationEnabled)
            } else if (SecondaryStrategySetting.isEnabled()) {
                SecondaryPlayStrategy(recyclerView, paddingDecorationEnabled)
            } else {
                DefaultPlayStrategy(recyclerView, paddingDecorationEnabled)
            }
            layoutStrategy = strategy
        }
        return strategy
    }

    fun isCardRatioEnabled(): Boolean {
        if (FLAG_BITS < 0) return darkCardColors!!.value
        var enabled = cardRatioEnabled
        if (enabled == null) {
            enabled = CardRatioSetting.isEnabled()
            cardRatioEnabled = enabled
        }
        return enabled
    }

    /**
     * Children are sorted by layout position because child index order need not match adapter
     * order; try-on cards are removed and the strategy is not prepared when nothing is left.
     */
    fun refreshLayout() {
        val children = (0 until recyclerView.childCount).mapNotNull { index ->
            recyclerView.getChildAt(index)?.let { recyclerView.getChildViewHolder(it) }
        }
        val holders = excludeTryOnCards(children.sortedBy { it.layoutPosition })
        if (holders.isEmpty()) return
        obtainLayoutStrategy().prepare(holders)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    override fun onStop(owner: LifecycleOwner) {}

    companion object {
        /**
         * Each bit of containerScopeFlag that is set replaces one argument with its default before
         * any work, and drag both picks the direction and decides whether the pass runs at all.
         */
        @JvmStatic
        fun updatePlayback(
            provider: VisualSearchDoubleColumnProvider,
            drag: Int,
            dragPlaybackView: PlayableViewHolder?,
            postLayoutEnd: Boolean,
            postLayoutMode: TriggerReason?,
            containerScopeFlag: Int
        ) {
            // Bits of containerScopeFlag mark the arguments that take their default value
            val respectThrottle = (containerScopeFlag and 2) != 0
            // Example: flag 0x1C clears the requested holder, turns sheetAware off and uses
            // GENERIC_RELAYOUT, while respectThrottle stays false unless bit 2 is also set.
            val requestedPlayback = if ((containerScopeFlag and 4) != 0) null else dragPlaybackView
            val sheetAware = if ((containerScopeFlag and 8) != 0) false else postLayoutEnd
            val reason = if ((containerScopeFlag and 0x10) != 0) TriggerReason.GENERIC_RELAYOUT else postLayoutMode

            // Example: drag 31 marks a fast scroll and returns at once, while drag -30 continues
            // with top-to-bottom consumption.
            val fastScroll = abs(drag) > 30
            provider.buildFlag = fastScroll
            val mode = if (drag > 0) ConsumeMode.CONSUME_FROM_BOTTOM_TO_TOP else ConsumeMode.CONSUME_FROM_TOP_TO_BOTTOM
            if (fastScroll) return
            // Prepares the strategy with the current layout before targets are selected from it.
            provider.refreshLayout()
            val recyclerView = provider.recyclerView
            val positions: List<Int> = RecyclerViewUtils.getVisiblePositions(recyclerView)
            // Each holder appears twice in the pair, once as a plain holder for layout data and
            // once as a playable.
            val playbackViews: List<Pair<RecyclerView.ViewHolder, PlayableViewHolder>> =
                if (positions.isEmpty()) {
                    emptyList()
                } else {
                    positions.mapNotNull { adapterPosition ->
                        val holder = recyclerView.findViewHolderForAdapterPosition(adapterPosition)
                        if (holder is PlayableViewHolder) {
                            Pair<RecyclerView.ViewHolder, PlayableViewHolder>(holder, holder)
                        } else {
                            null
                        }
                    }
                }

            // Without any card able to autoplay, the pass skips to the card-ratio cleanup at the
            // end and leaves autoScrollMode unchanged.
            if (playbackViews.any { it.second.canAutoPlay() }) {
                if (!provider.isCardRatioEnabled()) {
                    val candidates = HashSet<PlayCandidate>()
                    // The index rises before adding each holder whose span size is 0; example:
                    // span sizes 1, 0, 1 give indexes 0, 1, 1. Holders without SpanLayoutParams
                    // are skipped.
                    var spanIndex = 0
                    for ((holder, playable) in playbackViews) {
                        val layoutParams = holder.itemView.layoutParams
                        if (layoutParams is SpanLayoutParams) {
                            if (layoutParams.spanSize == 0) {
                                spanIndex++
                            }
                            candidates += PlayCandidate(playable, spanIndex, layoutParams.spanSize)
                        }
                    }
                    provider.updateCandidates(candidates)
                }

                // The card-ratio path uses every attached non-try-on child, as refreshLayout does;
                // the other path uses only visible playable holders.
                val viewholders: List<RecyclerView.ViewHolder> = if (provider.isCardRatioEnabled()) {
                    val children = (0 until recyclerView.childCount).mapNotNull { index ->
                        recyclerView.getChildAt(index)?.let { recyclerView.getChildViewHolder(it) }
                    }
                    provider.excludeTryOnCards(children.sortedBy { it.layoutPosition })
                } else {
                    playbackViews.map { it.first }
                }
                // Reaching the top of the list overrides the drag direction.
                val currentMode = if (RecyclerViewUtils.isAtTop(recyclerView, false)) ConsumeMode.HIT_TOP else mode

                val isTopCardFullyVisible =
                    viewholders.firstOrNull()?.let { CardVisibilityUtils.isFullyVisible(it) } == true
                val reorderForSheet = provider.isCardRatioEnabled() &&
                    reason == TriggerReason.SHEET_EXPAND && !isTopCardFullyVisible
                // Drag is passed only when reordering for the sheet, or when the list is not at
                // the top and the card-ratio path is off or sheetAware is set; example: card ratio
                // on, sheetAware false, no reorder gives offset 0.
                val offset = if (!reorderForSheet &&
                    (provider.isCardRatioEnabled() && !sheetAware || currentMode == ConsumeMode.HIT_TOP)
                ) 0 else drag
                var targets: List<RecyclerView.ViewHolder>? =
                    provider.obtainLayoutStrategy().selectTargets(currentMode, recyclerView, viewholders, offset)

                // When the sheet expands, the most visible card of the top row plays first
                if (reorderForSheet && targets != null && targets.size >= 2) {
                    // Falls back to 20 dp when the setting lookup throws.
                    val bufferDp = try {
                        SettingsManager.getInstance()
                            .getIntValue(31744, 20, "visual_search_waterfall_same_row_buffer", true)
                    } catch (e: Throwable) {
                        20
                    }
                    val buffer = RoundingUtils.round(DpConverter.toPx(bufferDp))
                    val areas = VisibleAreaCalculator.compute(recyclerView, targets)
                    if (areas.size >= 2) {
                        // Example: with a 60 px buffer and tops 100, 150 and 170, the first two
                        // share the row (150 ≤ 160) and 170 does not.
                        val minTop = areas.minOf { it.bounds.top }
                        val sameRow = areas.filter { it.bounds.top <= minTop + buffer }
                        if (sameRow.size >= 2) {
                            val largest = sameRow.maxByOrNull { it.visibleSize }?.holder
                            // Compared by identity; the largest visible card is moved to the front
                            // and the rest keep their order.
                            if (largest != null && largest !== targets.firstOrNull()) {
                                targets = listOf(largest) + targets.filter { it !== largest }
                            }
                        }
                    }
                }

                provider.debugScore = targets?.filterIsInstance<PlayableViewHolder>()
                // With card ratio on and no playable target, play stops, the view scope is cleared
                // and the drag direction is stored instead of currentMode.
                if (provider.isCardRatioEnabled() && provider.debugScore.isNullOrEmpty()) {
                    provider.debugScore = null
                    provider.lastPlayList = null
                    provider.stopPlay()
                    ViewScopeHelper.expandViewScope(recyclerView, null)
                    provider.autoScrollMode = mode
                    return
                }

                val scoredCardsList = provider.debugScore
                if (scoredCardsList != null) {
                    // A requested holder that differs from the first target stops play instead of
                    // starting another.
                    if (requestedPlayback != null && requestedPlayback != scoredCardsList.firstOrNull()) {
                        provider.stopPlay()
                        ViewScopeHelper.expandViewScope(recyclerView, null)
                    } else if (!provider.isCardRatioEnabled() && requestedPlayback == null &&
                        PostLayoutStopSetting.isEnabled() && sheetAware
                    ) {
                        provider.stopPlay()
                    } else {
                        val currentPlayback: PlayableViewHolder? = when {
                            provider.isCardRatioEnabled() -> scoredCardsList.firstOrNull()
                            SecondaryStrategySetting.isEnabled() -> scoredCardsList.firstOrNull()
                            else -> {
                                // Holders with span size 0 or no SpanLayoutParams score 0 and win
                                // over those with span size 1 or more; ties keep the first in list
                                // order.
                                val lowest = scoredCardsList.filterIsInstance<RecyclerView.ViewHolder>()
                                    .minByOrNull { holder ->
                                        // Span indexes above 1 count as 1
                                        (holder.itemView.layoutParams as? SpanLayoutParams)
                                            ?.spanSize?.coerceAtMost(1) ?: 0
                                    }
                                // Stores the mode and ends the pass without play when the chosen
                                // holder is not playable.
                                if (lowest !is PlayableViewHolder) {
                                    provider.autoScrollMode = currentMode
                                    return
                                }
                                lowest
                            }
                        }

                        if (currentPlayback != null) {
                            // A card that is already playing gets the play call again only when
                            // the target list changed.
                            if (provider.isCardRatioEnabled() && currentPlayback.isPlaying()) {
                                if (provider.lastPlayList != scoredCardsList) {
                                    provider.lastPlayList = scoredCardsList
                                    provider.play(
                                        scoredCardsList,
                                        LiveProgressInfo(null, LoopStorageScope.REVERSE_LOOP, 1)
                                    )
                                }
                            } else if (!currentPlayback.isPlaying()) {
                                val fastScrolling = provider.buildFlag
                                val now = SystemClock.elapsedRealtime()
                                val settling = provider.debugMatcher == 2
                                val lastPlayTime = provider.debugMatchByView
                                // Example: a last start at 1000 ms and now 1250 ms counts as
                                // recent, while 1301 ms does not.
                                val recentlyPlayed = lastPlayTime != 0L && now - lastPlayTime <= 300L
                                // With respectThrottle false, play starts regardless of settling,
                                // recent play or fast scrolling.
                                if (!settling && !recentlyPlayed && !fastScrolling || !respectThrottle) {
                                    provider.debugMatchByView = SystemClock.elapsedRealtime()
                                    provider.lastPlayback = currentPlayback
                                    ViewScopeHelper.expandViewScope(
                                        recyclerView,
                                        currentPlayback as? RecyclerView.ViewHolder
                                    )
                                    // Non-card-ratio play lists are rebuilt around the chosen
                                    // holder, while the card-ratio path plays the scored targets
                                    // in order.
                                    var playList: List<PlayableViewHolder> = scoredCardsList
                                    if (!provider.isCardRatioEnabled()) {
                                        playList = PlayListBuilder.build(recyclerView, currentPlayback)
                                    }
                                    val progressInfo = if (provider.isCardRatioEnabled()) {
                                        LiveProgressInfo(null, LoopStorageScope.REVERSE_LOOP, 1)
                                    } else {
                                        null
                                    }
                                    if (provider.isCardRatioEnabled()) {
                                        provider.lastPlayList = playList
                                    }
                                    provider.play(playList, progressInfo)
                                }
                            }
                        }
                    }
                }
                provider.autoScrollMode = currentMode
                return
            }

            // Only the card-ratio path clears its state and stops play when no visible card can
            // autoplay.
            if (provider.isCardRatioEnabled()) {
                provider.debugScore = null
                provider.lastPlayList = null
                provider.stopPlay()
                ViewScopeHelper.expandViewScope(recyclerView, null)
            }
        }
    }
}

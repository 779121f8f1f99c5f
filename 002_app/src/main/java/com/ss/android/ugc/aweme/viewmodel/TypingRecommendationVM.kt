/*
 * Drives the typing-recommendation sticker UI: it keeps separate state flows for the loading flag,
 * the sticker list, the search state and the sticker panel, and publishes each through a read-only
 * view. Recommendation requests and favourite/recent sticker collection run as coroutines in the
 * view model scope, and the newest job is kept so the next call can act on the previous one first.
 * Network and input-formatting work is delegated to provider-supplied implementations, with
 * built-in defaults. Behind a feature gate, per-session show and click flags are stored in a
 * per-user Keva repo, and endSession turns streaks of them into changes of a stored input delay.
 * That delay always stays between the configured inputDelay and getMaxDelayMs.
 */
package com.ss.android.ugc.aweme.viewmodel

import androidx.lifecycle.viewModelScope

import app.ui.AbilityProvider
import app.ui.AiMojiSyncFactory
import app.ui.AnalyticsContext
import app.ui.BlockIdSource
import app.ui.ChatContext
import app.ui.ChatTypeMapper
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CurrentUserProvider
import app.ui.DefaultViewState3
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.FeatureGate29
import app.ui.FlowKt2
import app.ui.FlowWrapper
import app.ui.ImRuntimeBridge
import app.ui.InputFormatAbilityProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.LoadingResult
import app.ui.LoadingState15
import app.ui.MathUtils2
import app.ui.MutableStateFlow2
import app.ui.NonZeroFlagDelta2
import app.ui.PopularStickerRepository
import app.ui.RecommendationProvider
import app.ui.RequestCoroutine
import app.ui.Result2
import app.ui.SearchState2
import app.ui.StateFlow3
import app.ui.StateFlowFactory
import app.ui.StateHolder11
import app.ui.StickerConverter
import app.ui.StickerFlowCollector
import app.ui.StickerIdResolver
import app.ui.StickerPanelSource
import app.ui.StickerRepository
import app.ui.StickerRequestState
import app.ui.StringBuilderUtils
import app.ui.Timestamp
import app.ui.TypingRecommendationConfigHolder
import app.ui.TypingStickerAnalyticsHolder
import app.ui.ViewState

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ability.DefaultTypingRecommendationInputFormatAbility
import com.ss.android.ugc.aweme.ability.ITypingRecommendation
import com.ss.android.ugc.aweme.ability.ITypingRecommendationInputFormatAbility
import com.ss.android.ugc.aweme.ability.TypingRecommendation
import com.ss.android.ugc.aweme.analytics.ITypingRecommendStickerAnalytics
import com.ss.android.ugc.aweme.data.TypingRecommendationCache
import com.ss.android.ugc.aweme.data.TypingRecommendationDBCache
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.model.IMPersonalizedRecommendationParams
import com.ss.android.ugc.aweme.model.TypingRecommendationResponse

public class TypingRecommendationVM : ITypingRecommendationVM(), ITypingRecommendation,
    ITypingRecommendationInputFormatAbility {

    @JvmField
    var recommendationCache: TypingRecommendationCache? = null
    /**
     * Memoised result of getCurrentDelayMs on the non-lazy path; nothing here clears it, so later
     * adjustDelay writes are not returned by this instance.
     */
    @JvmField
    var cachedDelay: Long? = null
    @JvmField
    var keva: Keva? = null
    @JvmField
    var stickerAnalytics: ITypingRecommendStickerAnalytics? = null
    @JvmField
    var dbCache: TypingRecommendationDBCache? = null
    /**
     * Latest recommendation job; requestRecommendation and cancelRecommendation call LIZ(null) on
     * it before anything else.
     */
    @JvmField
    var fetchJob: CoroutineJob? = null
    @JvmField
    var stickerFlowJob: CoroutineJob? = null
    @JvmField
    var personalizedParams: IMPersonalizedRecommendationParams? = null
    /**
     * In-memory guards that stop markSawShow and markClicked from writing the same Keva flag more
     * than once per session; endSession resets both.
     */
    @JvmField
    var sawShow: Boolean = false
    @JvmField
    var clicked: Boolean = false
    /**
     * Both repositories are created on first use by double-checked locking on this, so they are
     * volatile to make the published instance visible to other threads.
     */
    @Volatile
    @JvmField
    var stickerRepository: StickerRepository? = null
    @Volatile
    @JvmField
    var popularStickerRepository: PopularStickerRepository? = null

    // A negative value switches the cached values below to their lazy holders
    @JvmField
    val r8env: Int = FeatureFlags52.mode
    /**
     * Falls back to the local implementations when no provider instance is registered; the
     * override methods below only forward to these.
     */
    @JvmField
    val recommendation: ITypingRecommendation = RecommendationProvider.get() ?: TypingRecommendation()
    @JvmField
    val inputFormatAbility: ITypingRecommendationInputFormatAbility =
        InputFormatAbilityProvider.get() ?: DefaultTypingRecommendationInputFormatAbility()
    @JvmField
    val _stickerStateHolder: StateHolder11 = StateHolder11()
    @JvmField
    val _typingState: MutableStateFlow2 = StateFlowFactory.create(Timestamp(System.currentTimeMillis()))
    /**
     * These lazy holders exist only when r8env is negative, and the matching getters dereference
     * them with !! only in that mode.
     */
    @JvmField
    val stickerRepositoryLazy: LazyValue? =
        if (r8env < 0) LazyFactory.create { AiMojiSyncFactory.getStickerRepository() } else null
    @JvmField
    val popularStickerRepositoryLazy: LazyValue? =
        if (r8env < 0) LazyFactory.create { AiMojiSyncFactory.getPopularStickerRepository() } else null
    @JvmField
    val analyticsLazy: LazyValue? =
        if (r8env < 0) LazyFactory.create { TypingStickerAnalyticsHolder.get() } else null
    @JvmField
    val _stickerListLoadingState: MutableStateFlow2 = StateFlowFactory.create(true)
    @JvmField
    val _stickerListLoadingStateState: StateFlow3 = FlowKt2.readOnly(_stickerListLoadingState)
    @JvmField
    val _stickerListState: MutableStateFlow2 = StateFlowFactory.create(LoadingState15(0))
    @JvmField
    val _stickerListStateState: StateFlow3 = FlowKt2.readOnly(_stickerListState)
    @JvmField
    val _stickerSearchState: MutableStateFlow2 = StateFlowFactory.create(SearchState2(null, false, 15))
    @JvmField
    val _stickerSearchStateState: StateFlow3 = FlowKt2.readOnly(_stickerSearchState)
    @JvmField
    val _panelState: MutableStateFlow2 = StateFlowFactory.create(emptyList<StickerItem>())
    @JvmField
    val _panelStateState: StateFlow3 = FlowKt2.readOnly(_panelState)
    /**
     * Chat context for this screen, read by reportStickerExposure to find the conversation id and
     * chat type.
     */
    @JvmField
    val sessionContext: LazyValue3<ChatContext> =
        LazyValue3<ChatContext>(true, AbilityProvider(this, ChatContext::class.java, null))
    @JvmField
    val kevaLazy: LazyValue? = if (r8env < 0) LazyFactory.create {
        // The repo name carries the current uid, so each user gets separate streak counters and
        // delay.
        Keva.getRepo(StringBuilderUtils.release(StringBuilderUtils.obtain().append("im_typing_reco_dynamic_delay_repo_").append(CurrentUserProvider.getCurrentUid())))
    } else null
    @JvmField
    val delayLazy: LazyValue? = if (r8env < 0) LazyFactory.create {
        val inputDelay = TypingRecommendationConfigHolder.getConfig().inputDelay
        // Same computation as the non-lazy branch of getCurrentDelayMs: with inputDelay 300 and
        // max 1000, a stored 1200 reads as 1000, and with the gate off the stored value is
        // ignored.
        if (FeatureGate29.isEnabled()) MathUtils2.clamp(getKeva().getLong("current_delay_ms", inputDelay), inputDelay, getMaxDelayMs()) else inputDelay
    } else null

    override fun getTypingState(): MutableStateFlow2 {
        return _typingState
    }

    /**
     * Every call first acts on the previous fetch job, so only the newest text's request is meant
     * to publish results.
     */
    override fun requestRecommendation(text: String, fallbackMsg: String?, localRecommendationEnabled: Boolean) {
        val job = fetchJob
        if (job != null) {
            job.LIZ(null)
        }
        val now = System.currentTimeMillis()
        // Empty text publishes a reset sticker state and launches nothing.
        if (text.length == 0) {
            resetStickerState()
            return
        }
        // The start time is taken before launching so the coroutine receives the moment the
        // request was issued.
        fetchJob = CoroutineLauncher.launch(viewModelScope, Dispatchers2.background, null, RequestCoroutine(this, text, localRecommendationEnabled, now, fallbackMsg, null), 2)
    }

    override fun setSearching(searching: Boolean) {
        _stickerListLoadingState.setValue(searching)
    }

    override fun showSearchResults(tag: String?, stickers: List<StickerItem>?) {
        _stickerListState.setValue(LoadingState15(stickers, tag, true))
    }

    override fun showStickers(tag: String?, stickers: List<StickerItem>?) {
        _stickerSearchState.setValue(SearchState2(tag, stickers, true, true))
    }

    override suspend fun requestTypingRecommendation(text: String, token: String?, localRecommendationEnabled: Boolean, personalizedParams: IMPersonalizedRecommendationParams?, cacheKey: String?, isDefaultParams: Boolean): Result2<TypingRecommendationResponse> {
        return recommendation.requestTypingRecommendation(text, token, localRecommendationEnabled, personalizedParams, cacheKey, isDefaultParams)
    }

    override fun formatInput(text: String): String {
        return inputFormatAbility.formatInput(text)
    }

    override fun formatInputSafe(text: String): String {
        return inputFormatAbility.formatInputSafe(text)
    }

    override fun getLoadingState(): StateFlow3 {
        return _stickerListLoadingStateState
    }

    override fun getPanelState(): StateFlow3 {
        return _panelStateState
    }

    override fun showMessage(msg: String?) {
        _stickerSearchState.setValue(SearchState2(msg, true, 9))
    }

    override fun getSearchState(): StateFlow3 {
        return _stickerSearchStateState
    }

    override fun cancelRecommendation() {
        val job = fetchJob
        if (job != null) {
            job.LIZ(null)
        }
    }

    override fun defaultState(): ViewState {
        return DefaultViewState3()
    }

    override fun clearSearch() {
        _stickerSearchState.setValue(SearchState2(null, false, 15))
    }

    /**
     * Asks the favourite repo to refresh, then collects its recent and favourite flows in one
     * collector, substituting a fixed empty flow for whichever the repo returns as null.
     */
    override fun refreshFavouriteStickers3() {
        getFavouriteStickerRepo().refreshFavouriteStickers(true, false, null)
        val flow = getFavouriteStickerRepo().getRecentStickersFlow()
        var recentStickerDataFlow = flow
        val recentStickersIndex = if (flow == null) FlowWrapper(emptyList<StickerItem>()) else recentStickerDataFlow
        val joinResult = getFavouriteStickerRepo().getFavouriteStickersFlow()
        var favStickerDataFlowResult = joinResult
        val favStickerResultIndex = if (joinResult == null) FlowWrapper(LoadingResult()) else favStickerDataFlowResult
        // The previous collector job is handled before a new one is launched, so repeated
        // refreshes do not stack collectors.
        val stickerFlowJob = stickerFlowJob
        if (stickerFlowJob != null) {
            stickerFlowJob.LIZ(null)
        }
        this.stickerFlowJob = CoroutineLauncher.launch(viewModelScope, null, null, StickerFlowCollector(recentStickersIndex, favStickerResultIndex, this, null), 3)
    }

    override fun clearStickerList() {
        _stickerListState.setValue(LoadingState15(0))
    }

    override fun getStickerListState(): StateFlow3 {
        return _stickerListStateState
    }

    /**
     * Records in Keva that a recommendation was shown this session, at most once per session.
     */
    override fun markSawShow() {
        if (!FeatureGate29.isEnabled()) { return }
        if (sawShow) { return }
        sawShow = true
        getKeva().storeBoolean("session_saw_show", true)
    }

    /**
     * A click implies a show, so the show flag is stored too if it was not yet set, keeping
     * endSession's streak logic consistent.
     */
    override fun markClicked() {
        if (!FeatureGate29.isEnabled()) { return }
        if (clicked) { return }
        if (!sawShow) {
            sawShow = true
            getKeva().storeBoolean("session_saw_show", true)
        }
        clicked = true
        getKeva().storeBoolean("session_clicked", true)
    }

    /**
     * Closes a session and updates the streaks. It reads the persisted flags rather than the
     * fields, so flags stored by an earlier instance for the same user are also counted. Sessions
     * with no stored show change nothing but the flag reset.
     */
    override fun endSession() {
        if (!FeatureGate29.isEnabled()) { return }
        val sawShowSaved = getKeva().getBoolean("session_saw_show", false)
        if (sawShowSaved) {
            val clickedSaved = getKeva().getBoolean("session_clicked", false)
            getKeva().storeBoolean("session_saw_show", false)
            getKeva().storeBoolean("session_clicked", false)
            // A clicked session breaks the no-click streak. For example, with
            // dynamicDelayClicksToDecrease 3 and a stored click_streak of 2, the count reaches 3,
            // the streak resets to 0 and the delay drops by the decrease step.
            if (clickedSaved) {
                getKeva().storeInt("no_click_streak", 0)
                val clickStreak = getKeva().getInt("click_streak", 0) + 1
                if (clickStreak >= TypingRecommendationConfigHolder.getConfig().dynamicDelayClicksToDecrease) {
                    getKeva().storeInt("click_streak", 0)
                    adjustDelay(-TypingRecommendationConfigHolder.getConfig().dynamicDelayDecreaseStepMs)
                } else {
                    getKeva().storeInt("click_streak", clickStreak)
                }
            } else {
                // A shown but unclicked session breaks the click streak and counts toward
                // dynamicDelayShowsToIncrease, which raises the delay by the increase step.
                getKeva().storeInt("click_streak", 0)
                val noClickStreak = getKeva().getInt("no_click_streak", 0) + 1
                if (noClickStreak >= TypingRecommendationConfigHolder.getConfig().dynamicDelayShowsToIncrease) {
                    getKeva().storeInt("no_click_streak", 0)
                    adjustDelay(TypingRecommendationConfigHolder.getConfig().dynamicDelayIncreaseStepMs)
                } else {
                    getKeva().storeInt("no_click_streak", noClickStreak)
                }
            }
        }
        // Flags are cleared in memory and in Keva on every gated call, whether or not a show was
        // recorded.
        sawShow = false
        clicked = false
        getKeva().storeBoolean("session_saw_show", false)
        getKeva().storeBoolean("session_clicked", false)
    }

    /**
     * Moves the stored delay by deltaMs, clamping both the old and the new value into [inputDelay,
     * max]. With base 300 and max 1000, a stored 950 plus 100 gives 1050, which is saved as 1000;
     * a stored 100 minus 50 is first lifted to 300, then 250 is clamped back to 300.
     */
    fun adjustDelay(deltaMs: Long) {
        val base = TypingRecommendationConfigHolder.getConfig().inputDelay
        val current = MathUtils2.clamp(getKeva().getLong("current_delay_ms", base), base, getMaxDelayMs())
        val next = MathUtils2.clamp(current + deltaMs, base, getMaxDelayMs())
        getKeva().storeLong("current_delay_ms", next)
    }

    fun getKeva(): Keva {
        if (r8env < 0) {
            return kevaLazy!!.value as Keva
        }
        // The non-lazy path creates the repo on first use and keeps it in the keva field; it takes
        // no lock.
        return keva ?: Keva.getRepo(StringBuilderUtils.release(StringBuilderUtils.obtain().append("im_typing_reco_dynamic_delay_repo_").append(CurrentUserProvider.getCurrentUid()))).also { keva = it }
    }

    /**
     * Delay used for the recommendation input, read from Keva only while the gate is on and
     * clamped the same way as adjustDelay.
     */
    fun getCurrentDelayMs(): Long {
        if (r8env < 0) {
            return delayLazy!!.value as Long
        }
        val cached = cachedDelay
        if (cached != null) {
            return cached
        }
        val inputDelay = TypingRecommendationConfigHolder.getConfig().inputDelay
        val delay = if (FeatureGate29.isEnabled()) MathUtils2.clamp(getKeva().getLong("current_delay_ms", inputDelay), inputDelay, getMaxDelayMs()) else inputDelay
        cachedDelay = delay
        return delay
    }

    fun getSessionState(): ChatContext? {
        return sessionContext.value
    }

    /**
     * Resolves the analytics instance once and keeps it in stickerAnalytics; the result may be
     * null, and callers check for that.
     */
    fun getStickerAnalytics(): ITypingRecommendStickerAnalytics? {
        if (r8env < 0) {
            return analyticsLazy!!.value as ITypingRecommendStickerAnalytics?
        }
        var analytics = stickerAnalytics
        if (analytics == null) {
            analytics = TypingStickerAnalyticsHolder.get()
            stickerAnalytics = analytics
        }
        return analytics
    }

    // Fills the panel with cloud stickers first, then popular stickers not already present, up to the total
    suspend fun updateStickerList(total: Int, cloudStickers: List<StickerItem>) {
        // Resolved ids of the cloud stickers seed the set, so popular stickers that duplicate them
        // are skipped; stickers whose id resolves to null are left out of the set.
        val set = cloudStickers.mapNotNull { StickerIdResolver.resolveId(it) }.toMutableSet()
        // Number of popular slots left after the cloud stickers; for total 8 and 3 cloud stickers
        // this is 5.
        val fill = total - cloudStickers.size
        // Chooses between the repo's plain popular list and a first page of 50 from the DM sticker
        // panel source, depending on NonZeroFlagDelta2.
        val popularSearchResult = if (!NonZeroFlagDelta2.isNonZero()) {
            getPopularStickerRepo().getPopularStickers()
        } else {
            getPopularStickerRepo().fetchPage(StickerPanelSource.DM_STICKER_PANEL, 50, 0, null, true).stickers
        }
        val popularStickers = popularSearchResult ?: emptyList()
        val filteredStickers = ArrayList<StickerItem>()
        for (sticker in popularStickers) {
            // set.add returns false for an id already seen, so duplicates inside the popular list
            // are dropped as well; a null id makes the check false, and that sticker is dropped
            // too.
            if (StickerIdResolver.resolveId(sticker)?.let { set.add(it) } == true) {
                filteredStickers.add(sticker)
            }
        }
        // Keeps only the first fill survivors, in the popular list's order, after the cloud
        // stickers.
        val newStickers = filteredStickers.take(fill)
        val mergedList = cloudStickers + newStickers
        _panelState.setValue(mergedList)
    }

    /**
     * Returns the shared popular repo, creating it once under the lock on this.
     */
    fun getPopularStickerRepo(): PopularStickerRepository {
        val existing = popularStickerRepository
        if (existing != null) {
            return existing
        }
        synchronized(this) {
            val current = popularStickerRepository
            if (current != null) {
                return current
            }
            val created = AiMojiSyncFactory.getPopularStickerRepository() as PopularStickerRepository
            popularStickerRepository = created
            return created
        }
    }

    /**
     * Returns the shared favourite repo; same double-checked creation as getPopularStickerRepo.
     */
    fun getFavouriteStickerRepo(): StickerRepository {
        val existing = stickerRepository
        if (existing != null) {
            return existing
        }
        synchronized(this) {
            val current = stickerRepository
            if (current != null) {
                return current
            }
            val created = AiMojiSyncFactory.getStickerRepository() as StickerRepository
            stickerRepository = created
            return created
        }
    }

    /**
     * Publishes an empty request state; requestRecommendation uses it when the text is empty.
     */
    fun resetStickerState() {
        _stickerStateHolder.mutableState.setValue(StickerRequestState(null, null, null, 0L, null, 0L, null, 255))
    }

    // Drops blocked stickers before publishing the new request state
    fun filterStickers(cloudStickers: List<StickerItem>, adId: String?, token: String?, fallbackMessage: String?, localCount: Long, totalCount: Long, traceId: String?): StickerRequestState {
        val needOpen = _stickerStateHolder
        // The block id source is created once per holder, under the holder's own lock, with the
        // same double-checked pattern as the repositories.
        val blockIdSource = needOpen.blockIdSource ?: synchronized(needOpen) {
            needOpen.blockIdSource ?: (AiMojiSyncFactory.getBlockIdSource() as BlockIdSource).also { needOpen.blockIdSource = it }
        }
        val watermarkBlacklist = blockIdSource.currentBlockIds
        val mutableStateFlow = needOpen.mutableState
        val excludeExisting = ArrayList<StickerItem>()
        for (item in cloudStickers) {
            val sticker = item.stickerBase
            // A sticker with no stickerBase is checked with a null id, so it is kept unless the
            // block set contains null.
            val contained = watermarkBlacklist.contains(sticker?.thirdPartyStickerId)
            if (!contained) {
                excludeExisting.add(item)
            }
        }
        // Only the filtered list is published, together with the given ids, counts and trace id.
        mutableStateFlow.setValue(StickerRequestState(excludeExisting, adId, token, localCount, fallbackMessage, totalCount, traceId, 2))
        // Returns what the holder's state exposes after the publish, rather than the object just
        // built.
        return needOpen.state.value as StickerRequestState
    }

    companion object {
        @JvmStatic
        fun getMaxDelayMs(): Long {
            // A configured maximum below inputDelay is raised to inputDelay: max 200 with base 300
            // yields 300, so the clamp range is never empty.
            val configMax = TypingRecommendationConfigHolder.getConfig().dynamicDelayMaxMs
            val base = TypingRecommendationConfigHolder.getConfig().inputDelay
            return if (configMax < base) base else configMax
        }

        /**
         * Reports an exposure of the current stickers with the delay in effect; it returns without
         * reporting when the session has no conversation id or chat type, or when analytics is
         * null.
         */
        @JvmStatic
        fun reportStickerExposure(vm: TypingRecommendationVM, currentStickers: StickerRequestState, adid: String?) {
            val currentDelay = vm.getCurrentDelayMs()
            val conversationId = vm.getSessionState()?.sessionInfo?.conversationId ?: return
            val chatType = vm.getSessionState()?.sessionInfo?.chatType ?: return
            // Only the first 10 stickers count; after conversion duplicates are removed and the
            // ids are joined with commas, and the same string fills both id arguments.
            val stickerIds = currentStickers.stickers.take(10).map { StickerConverter.convert(it) }.distinct().joinToString(",")
            val analytics = vm.getStickerAnalytics()
            if (analytics != null) {
                analytics.reportShow(conversationId, ImRuntimeBridge.parseTimestamp(conversationId).toString(),
                    CurrentUserProvider.getCurrentUid(), ChatTypeMapper.toEventValue(chatType), stickerIds, stickerIds,
                    adid, currentDelay, AnalyticsContext.current())
            }
        }
    }
}

/*
 * Decides whether a feed video cell shows its quick-comment bottom button, and asks a shared
 * priority ability to display it alongside competing components. onBind binds the cell params and
 * hides the view when quick comment is blocked. Otherwise it picks an action and fallback pair by
 * branch (promoted ad, tag, rec level, guide, default) and passes both to requestShow.
 * shouldShowQuickComment computes a verdict and stores it in cachedTrigger until resetTriggerCache
 * clears it, while ad videos are answered from their trigger strategy on every call. The priority
 * and bottom-button abilities come from lazy delegates or from cached scope lookups, chosen by
 * flagValue, which is read once at construction.
 */
package com.ss.android.ugc.aweme.feed.assem.quickcomment

import X.Ability
import X.AbilityBinder
import X.AbilityCacheConfig
import X.AbilityHost
import X.AbilityKeys
import X.AbilityLoadListener
import X.AbilityLocator
import X.AbilityProvider
import X.AbilityRegistry
import X.AssemClass
import X.AssemConfig
import X.AssemKeyResolver
import X.BottomButtonAbilityFactory
import X.CommentAction
import X.CommentFallback
import X.CommentSource
import X.DefaultPriorityAction
import X.DefaultPriorityFallback
import X.EventSubject
import X.FeedLogger
import X.LazyFactory
import X.ParamsBinder
import X.PriorityAbilityFactory
import X.PromoteFailAction
import X.PromoteStartAction
import X.QuickCommentExperiments
import X.QuickCommentGuide
import X.QuickCommentHelper
import X.QuickCommentSettings
import X.QuickCommentStateHolder
import X.RecLevelTwoAction
import X.RecLevelTwoFallback
import X.ScopeChecker
import X.ScopeDefaults
import X.ScopeInfo
import X.ScopeNode
import X.ScopeState
import X.ScopedAssem
import X.ShowAction
import X.ShowFallback
import X.StringBuilderUtils
import X.TagAction
import X.TagFallback
import X.ViewUtils
import android.view.View
import com.ss.android.ugc.aweme.feed.assem.unreadshare.HideComponentForQuickCommentAbility
import com.ss.android.ugc.aweme.feed.model.AdQuickCommentTriggerStrategy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.adQuickCommentTriggerStrategy
import com.ss.android.ugc.aweme.feed.model.shouldShowAdQuickComment
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

/**
 * A single object acts as trigger, priority participant, ability provider and ability registry,
 * and returns itself for its own ability keys, so the rest of the cell reaches it through ability
 * lookups instead of direct references.
 */
class VideoQuickCommentTrigger : BaseCellTriggerComponent<VideoQuickCommentTrigger>(),
    PriorityProtocol, UpdatePendingAbility, HideComponentForQuickCommentAbility, ScopedAssem,
    IVideoQuickCommentAssemHost, AbilityProvider, AbilityHost, AbilityRegistry {
    /**
     * Filled by the first scope lookup in showBottomButton and reused afterwards; stays null while
     * flagValue is negative, because bottomButtonLazy is used instead.
     */
    @JvmField
    var bottomButtonAbility: FeedBottomButtonAbility? = null
    /**
     * Filled and reused by getPriorityAbility in the same way; unused while flagValue is negative.
     */
    @JvmField
    var priorityCache: PriorityAbility? = null
    /**
     * Memoized result of shouldShowQuickComment for non-ad videos: null means not computed yet,
     * and peekTriggerState returns it without computing.
     */
    @JvmField
    var cachedTrigger: Boolean? = null

    // A negative value resolves abilities through lazy delegates instead of the cached fields.
    @JvmField
    val flagValue: Int = AbilityCacheConfig.mode
    @JvmField
    val stateHolder = QuickCommentStateHolder()
    @JvmField
    val assemHost = VideoQuickCommentTriggerAssemHost()
    /**
     * Created only when flagValue is negative; getPriorityAbility dereferences it with !! under
     * the same condition, so the two checks must stay in step or that call throws.
     */
    @JvmField
    val priorityLazy = if (flagValue < 0) LazyFactory.create(PriorityAbilityFactory(this)) else null
    /**
     * Same pairing as priorityLazy: showBottomButton dereferences it with !! only when flagValue
     * is negative.
     */
    @JvmField
    val bottomButtonLazy = if (flagValue < 0) LazyFactory.create(BottomButtonAbilityFactory(this)) else null

    /**
     * Runs the default check and reports no scope node of its own; getScopeInfo and getScopeState
     * follow the same pattern.
     */
    override fun getScopeNode(): ScopeNode? {
        ScopeDefaults.checkNode(this)
        return null
    }

    /**
     * Disposes the subscriptions held by assemHost so listeners added through subscribeState stop
     * receiving events once the cell is recycled.
     */
    override fun onRecycled() {
        assemHost.subscriptions.dispose()
    }

    override fun getAbilityKey(): String {
        return AbilityKeys.keyOf(this)
    }

    /**
     * First tells the priority ability this component is shown, then shows the bottom button. In
     * cached mode a stored ability is shown immediately; otherwise the scope lookup result is
     * stored even when null, so a missing ability is searched for again on the next call.
     */
    override fun showBottomButton() {
        val ability = getPriorityAbility()
        ability?.notifyShown(this, true)
        val value: FeedBottomButtonAbility?
        if (flagValue < 0) {
            value = bottomButtonLazy!!.value as FeedBottomButtonAbility?
        } else {
            val cached = bottomButtonAbility
            if (cached != null) {
                getButtonType()
                cached.show()
                return
            }
            value = AbilityLocator.locate(AbilityLocator.scopeOf(this), FeedBottomButtonAbility::class.java, null)
            bottomButtonAbility = value
        }
        if (value == null) {
            return
        }
        getButtonType()
        value.show()
    }

    override fun getContentView(): View? {
        return getView()
    }

    /**
     * The returned string also serves as the bottom button key and selects the promote branch in
     * onBind, so both literals must stay identical to the comparison there.
     */
    override fun getButtonType(): String {
        if ((contentHolder?.params as VideoItemParams).aweme.shouldShowAdQuickComment()) {
            return "bottom_button_promote_quick_comment"
        }
        return "bottom_button_quick_comment"
    }

    override fun getScopeInfo(): ScopeInfo? {
        ScopeDefaults.checkInfo(this)
        return null
    }

    /**
     * Ad videos get a fresh answer from their strategy; other videos get the memoized verdict,
     * which is null until shouldShowQuickComment has run.
     */
    override fun peekTriggerState(): Boolean? {
        if ((contentHolder?.params as VideoItemParams).aweme.shouldShowAdQuickComment()) {
            return isAdTriggerDelayed()
        }
        return cachedTrigger
    }

    /**
     * AFTER_DELAY and FIRST_COMPLETION give true, and DISABLED and ALWAYS_ON give false; the when
     * has no else, so any new strategy value forces this mapping to be updated.
     */
    fun isAdTriggerDelayed(): Boolean {
        val strategy = AdQuickCommentTriggerStrategy.from(
            (contentHolder?.params as VideoItemParams).aweme.adQuickCommentTriggerStrategy
        )
        return when (strategy) {
            AdQuickCommentTriggerStrategy.AFTER_DELAY, AdQuickCommentTriggerStrategy.FIRST_COMPLETION -> true
            AdQuickCommentTriggerStrategy.DISABLED, AdQuickCommentTriggerStrategy.ALWAYS_ON -> false
        }
    }

    override fun getBottomButtonKey(): String {
        return getButtonType()
    }

    override fun getScopeState(): ScopeState? {
        ScopeDefaults.checkState(this)
        return null
    }

    override fun isUpdatePending(): Boolean {
        return stateHolder.pending
    }

    /**
     * super.onParentSet runs first, so the parent is attached before this component is registered
     * with the locator.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun getAnchorView(): View? {
        return getContentView()
    }

    /**
     * The first matching check decides, and every non-ad result is cached: a tag quick comment, a
     * block, or a hot feed with a non-default comment source gives false; eligible and not yet
     * commented gives true; a guide gives true; anything else gives false. Example: on
     * homepage_hot with the hot-feed experiment on and a non-default source, the result is false
     * even if canShowQuickComment would allow it.
     */
    override fun shouldShowQuickComment(): Boolean {
        if ((contentHolder?.params as VideoItemParams).aweme.shouldShowAdQuickComment()) {
            return isAdTriggerDelayed()
        }
        val cached = cachedTrigger
        if (cached != null) {
            return cached
        }
        if (QuickCommentHelper.hasTagQuickComment((contentHolder?.params as VideoItemParams).aweme)) {
            cachedTrigger = false
            return false
        }
        if (QuickCommentHelper.isQuickCommentBlocked(
                (contentHolder?.params as VideoItemParams).aweme,
                (contentHolder?.params as VideoItemParams).mEventType
            )
        ) {
            cachedTrigger = false
            return false
        }
        if (QuickCommentExperiments.isHotFeedEnabled()) {
            if ((contentHolder?.params as VideoItemParams).mEventType == "homepage_hot") {
                if (QuickCommentHelper.getCommentSource((contentHolder?.params as VideoItemParams).aweme) != CommentSource.DEFAULT) {
                    cachedTrigger = false
                    return false
                }
            }
        }
        if (QuickCommentHelper.canShowQuickComment(
                (contentHolder?.params as VideoItemParams).aweme,
                (contentHolder?.params as VideoItemParams).mEventType,
                false
            )
        ) {
            // An eligible video that was already commented falls through to the guide check
            // instead of returning false at once.
            if (!QuickCommentHelper.hasQuickCommented(
                    (contentHolder?.params as VideoItemParams).aweme,
                    (contentHolder?.params as VideoItemParams).mEventType,
                    false
                )
            ) {
                cachedTrigger = true
                return true
            }
        }
        if (QuickCommentGuide.shouldShow(
                (contentHolder?.params as VideoItemParams).aweme,
                (contentHolder?.params as VideoItemParams).mEventType
            )
        ) {
            cachedTrigger = true
            return true
        }
        cachedTrigger = false
        return false
    }

    override fun unBind() {
        assemHost.subscriptions.dispose()
    }

    /**
     * Params are bound before anything else, so the blocked and hidden paths still see the current
     * video. If no priority ability is found, the ?. calls skip the request and leave the view's
     * visibility as it was.
     */
    override fun onBind(params: VideoItemParams) {
        bindParams(params)
        if (QuickCommentHelper.isQuickCommentBlocked(params.aweme, params.mEventType)) {
            ViewUtils.setVisibility(8, getView())
            return
        }
        if (isVisibleFor(params)) {
            // Promoted ad videos log the strategy and whether a priority ability exists, then hand
            // the request to the start and fail actions and skip all organic branches below.
            if (getButtonType() == "bottom_button_promote_quick_comment") {
                val strategy = AdQuickCommentTriggerStrategy.from(params.aweme.adQuickCommentTriggerStrategy)
                FeedLogger.info(
                    "PromoteQuickComment",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("[priority] start aid=").append(params.aweme.aid)
                            .append(" strategy=").append(strategy).append(" ability=").append(getPriorityAbility() != null)
                    )
                )
                getPriorityAbility()?.requestShow(
                    this,
                    PromoteStartAction(this, params, strategy),
                    PromoteFailAction(this, params, strategy)
                )
                return
            }
            // With rec levels enabled, level 2 uses RecLevelTwoAction, level 1 hides the view
            // unless level one is allowed, and null or other levels fall through to ShowAction.
            // Example: recLevel 1 with isRecLevelOneAllowed false leaves the view hidden and
            // requests nothing.
            val recLevelEnabled = QuickCommentExperiments.isRecLevelEnabled()
            if (QuickCommentHelper.hasTagQuickComment(params.aweme)) {
                getPriorityAbility()?.requestShow(this, TagAction(this), TagFallback(this))
            } else if (QuickCommentHelper.canShowQuickComment(params.aweme, params.mEventType, false)
                && !QuickCommentHelper.hasQuickCommented(params.aweme, params.mEventType, false)
            ) {
                if (recLevelEnabled) {
                    val recLevel = params.aweme.commentConfig?.quickCommentConfig?.recLevel
                    if (recLevel != null && recLevel == 2) {
                        getPriorityAbility()?.requestShow(this, RecLevelTwoAction(this, params), RecLevelTwoFallback(this))
                        return
                    }
                    val recLevelAgain = params.aweme.commentConfig?.quickCommentConfig?.recLevel
                    if (recLevelAgain != null && recLevelAgain == 1 && !QuickCommentExperiments.isRecLevelOneAllowed()) {
                        ViewUtils.setVisibility(8, getView())
                        return
                    }
                }
                getPriorityAbility()?.requestShow(this, ShowAction(this, params), ShowFallback(this))
            } else if (QuickCommentGuide.shouldShow(params.aweme, params.mEventType)) {
                getPriorityAbility()?.requestShow(this, CommentAction(this, params), CommentFallback(this))
            } else {
                getPriorityAbility()?.requestShow(this, DefaultPriorityAction(this), DefaultPriorityFallback(this))
            }
            return
        }
        // Not visible for these params, so the view is set to 8, the value of View.GONE.
        ViewUtils.setVisibility(8, getView())
    }

    override fun shouldTrigger(params: VideoItemParams): Boolean {
        return isQuickCommentAllowed(params)
    }

    /**
     * Blocked videos still write the params to the cell's params store before returning false, and
     * non-ad videos write them before checking eligibility; promoted ad videos return early
     * without writing them.
     */
    override fun isQuickCommentAllowed(params: VideoItemParams): Boolean {
        if (QuickCommentHelper.isQuickCommentBlocked(params.aweme, params.mEventType)) {
            ParamsBinder.bind(getCellContext().paramsStore, params)
            return false
        }
        if (params.aweme.shouldShowAdQuickComment()) {
            return QuickCommentHelper.canShowAdQuickComment(params.aweme)
        }
        ParamsBinder.bind(getCellContext().paramsStore, params)
        return QuickCommentHelper.isTriggerEligible(params.aweme, params.mEventType)
    }

    /**
     * Checks run in order: scene 7 always passes; homepage_hot with bit 1 of hotFeedMask set
     * defers to the hot-feed experiment; the story avatar entrance is refused; scene 2 passes;
     * after that only homepage_hot continues, where scene 1 passes and scene 6 passes only when
     * pageType is 0. Example: homepage_hot, mask 0, scene 6, pageType 1 gives false.
     */
    override fun isEnabledForPage(params: BaseFeedPageParams, scene: Int): Boolean {
        if (scene == 7) {
            return true
        }
        if (params.eventType == "homepage_hot" && ((QuickCommentSettings.hotFeedMask.value as Number).toInt() and 1) == 1) {
            return QuickCommentExperiments.isHotFeedEnabled()
        }
        if (params.param.from == "STORY_ENTRANCE_AVATAR") {
            return false
        }
        if (scene == 2) {
            return true
        }
        if (params.eventType != "homepage_hot") {
            return false
        }
        if (scene == 6) {
            if (params.pageType == 0) {
                return true
            }
        } else if (scene == 1) {
            return true
        }
        return false
    }

    /**
     * Publishes the key and source on the state subject. In cached mode the subject is created on
     * the first emit and stored on assemHost, so every later emit reuses that same subject.
     */
    @Suppress("UNCHECKED_CAST")
    fun emitStateChange(key: String, source: CommentSource) {
        val host = assemHost
        val value: EventSubject<Pair<String, CommentSource>>
        if (host.flagValue < 0) {
            value = host.lazyStateSubject!!.value as EventSubject<Pair<String, CommentSource>>
        } else {
            var subject = host.stateSubject
            if (subject == null) {
                subject = EventSubject()
                host.stateSubject = subject
            }
            value = subject
        }
        value.onNext(Pair(key, source))
    }

    /**
     * Only clears the memo, so the next shouldShowQuickComment recomputes from the current params.
     */
    override fun resetTriggerCache(index: Int, aweme: Aweme?) {
        cachedTrigger = null
    }

    /**
     * The result comes from stateHolder, the same holder whose pending flag isUpdatePending
     * reports.
     */
    override fun handleFlag(flag: Boolean): Boolean {
        return stateHolder.handleFlag(flag)
    }

    override fun shouldHideComponent(): Boolean {
        return false
    }

    override fun onDetachCleanup() {
    }

    override fun isExclusive(): Boolean {
        return false
    }

    /**
     * Uses the lazy delegate when flagValue is negative; otherwise it looks up the ability in this
     * component's scope and caches any non-null result, so a failed lookup is retried on the next
     * call.
     */
    fun getPriorityAbility(): PriorityAbility? {
        if (flagValue < 0) {
            return priorityLazy!!.value as PriorityAbility?
        }
        var ability = priorityCache
        if (ability == null) {
            ability = AbilityLocator.locate(AbilityLocator.scopeOf(this), PriorityAbility::class.java, null)
            priorityCache = ability
        }
        return ability
    }

    override fun bindAbility(ability: Any, type: Class<*>) {
        AbilityBinder.bind(this, ability, type)
    }

    override fun checkParentScope() {
        // Checks against the same scope class that getParentScopes and getScopes return, so all
        // three must change together.
        ScopeChecker.check(this, arrayOf<Class<*>>(VideoQuickCommentScope::class.java))
    }

    override fun isSwitchable(): Boolean {
        return false
    }

    override fun getAbility(type: Class<*>): Any? {
        return null
    }

    override fun getParentScopes(): List<*> {
        val list = ArrayList<Any>()
        list.add(VideoQuickCommentScope::class.java)
        return list
    }

    override fun getScopes(): List<*> {
        val list = ArrayList<Any>()
        list.add(VideoQuickCommentScope::class.java)
        return list
    }

    @Suppress("UNCHECKED_CAST")
    override fun getType(): AssemClass<VideoQuickCommentAssem> {
        // Resolves the assem class key of VideoQuickCommentAssem.
        return AssemKeyResolver.resolve(VideoQuickCommentAssem::class.java) as AssemClass<VideoQuickCommentAssem>
    }

    // Only answers for the ability keys this component implements.
    override fun provideAbility(key: String): Ability? {
        // Compares only String.hashCode values against three constants and returns this component
        // itself on a match.
        val hashCode = key.hashCode()
        if (hashCode != -1812025374 && hashCode != -1473951557 && hashCode != -860445529) {
            return null
        }
        return this
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun getAssemConfig(): AssemConfig? {
        return null
    }

    override fun unbindAbility(ability: Any, type: Class<*>) {
        AbilityBinder.unbind(this, ability, type)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun subscribeState(listener: (String, CommentSource) -> Unit) {
        // Listeners are held by assemHost, whose subscriptions onRecycled and unBind dispose.
        assemHost.subscribeState(listener)
    }
}

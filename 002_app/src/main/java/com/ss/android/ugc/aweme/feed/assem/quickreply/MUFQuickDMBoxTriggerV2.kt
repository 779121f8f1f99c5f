/*
 * Decides, per bound video item, whether the quick DM reply box may show, and coordinates it with
 * other bottom-bar elements through a priority ability. onViewCreated ties playback, show and
 * dislike events to the shared reply state and to visibility. onBind asks for priority when
 * shouldTrigger passes and otherwise hides the item view. computeActive holds the eligibility
 * checks and records the chosen reply target in MUFQuickReplyViewModel. A granted priority arrives
 * in updateTriggerType, which keeps or releases it. Ability lookups are lazy or manually cached,
 * depending on a flag read once per instance.
 */
package com.ss.android.ugc.aweme.feed.assem.quickreply

import app.ui.AbilityBinder
import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AbilityOwner
import app.ui.AbilityProvider
import app.ui.Ability2
import app.ui.ActualReceiver
import app.ui.AdapterSpec
import app.ui.AssemKeyResolver
import app.ui.AwemeRepostChecker
import app.ui.BottomBarPriorityBinder
import app.ui.DmLikeConfig
import app.ui.FeatureFlags52
import app.ui.FriendsExposeChecker
import app.ui.FriendsLikeConfig
import app.ui.FriendsTarget
import app.ui.IMServiceProvider
import app.ui.IndexLookup
import app.ui.MufLikeConfig
import app.ui.MufTarget
import app.ui.PostTarget
import app.ui.RepostLikeConfig
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.TriggerType
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScopes
import app.ui.ViewModelStoreResolver
import app.ui.ViewUtils
import app.ui.VisibilityHelper
import app.ui.activityVM
import app.ui.findFragment
import app.ui.friendInteractionConfig
import app.ui.isFollowFeed
import app.ui.isFriendsFeed
import app.ui.isFullFeed
import app.ui.isProhibited
import app.ui.isUgFollowFeed
import app.ui.selectSubscribe
import app.ui.uniqueOnly

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchState
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModelState
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

import android.view.View

import kotlin.reflect.KClass

/**
 * Acts as trigger component, priority participant, ability owner and scope provider at once, so
 * several interface methods return itself or fixed values.
 */
class MUFQuickDMBoxTriggerV2() : BaseCellTriggerComponent<MUFQuickDMBoxTriggerV2>(), PriorityProtocol, IMUFQuickDMBoxSourceAbility, AbilityOwner, AbilityProvider, AbilityHost2, ScopeProvider {
    companion object {
        /**
         * Lives in the companion object, so one checker instance is shared by every component
         * instance instead of one per cell.
         */
        private val exposeChecker = FriendsExposeChecker()
    }

    /**
     * Filled on the first successful lookup when featureFlag is not negative; a null result is not
     * stored, so the lookup is retried on the next call.
     */
    private var buttonAbilityCache: FeedBottomButtonAbility? = null
    private var priorityAbilityCache: PriorityAbility? = null
    /**
     * Null until the first priority grant reaches updateTriggerType; getTriggerType returns it as
     * is.
     */
    private var triggerType: TriggerType? = null

    /**
     * Read once per instance; a negative value selects the lazy delegates below, any other value
     * selects lookup with the manual caches.
     */
    private val featureFlag: Int = FeatureFlags52.lookupMode
    /**
     * Backs both changeVisible and isShowing, so visibility is tracked here rather than read from
     * the view.
     */
    private val visibilityHelper = VisibilityHelper()

    // Abilities are resolved lazily in this mode, otherwise looked up on demand and cached.
    private val priorityAbilityLazy: Lazy<PriorityAbility?>? = if (featureFlag < 0) {
        // Kotlin's lazy runs the lookup on first access and keeps its result even when that result
        // is null, unlike the manual cache path.
        lazy { AbilityLocator.find(AbilityLocator.ownerOf(this), PriorityAbility::class.java, null) }
    } else {
        null
    }
    private val buttonAbilityLazy: Lazy<FeedBottomButtonAbility?>? = if (featureFlag < 0) {
        lazy { AbilityLocator.find(AbilityLocator.ownerOf(this), FeedBottomButtonAbility::class.java, null) }
    } else {
        null
    }

    val quickReplyViewModel: MUFQuickReplyViewModel by ViewModelLazyFactory.lazyViewModel(this, MUFQuickReplyViewModel::class) {
        MUFQuickReplyViewModel::class.java.name
    }
    private val quickDMViewModel: QuickDMViewModel by run {
        val viewModelClass = QuickDMViewModel::class
        ViewModelLazyFactory.viewModel(
            this,
            ViewModelStoreResolver.storeOwner(this, viewModelClass),
            null,
            ViewModelScopes.DEFAULT,
            { viewModelClass.java.name },
            null,
            { it }
        )
    }
    private val videoEventViewModel: VideoEventDispatchViewModel by ViewModelLazyFactory.lazyViewModel(this, VideoEventDispatchViewModel::class) {
        VideoEventDispatchViewModel::class.java.name
    }
    private val videoViewModel: VideoViewModel by ViewModelLazyFactory.lazyViewModel(this, VideoViewModel::class) {
        VideoViewModel::class.java.name
    }

    //<editor-fold defaultstate="collapsed" desc="feedpanel-ob:生命周期">
    override fun onParentSet() {
        // The locator attach runs after the parent is set; later lookups go through
        // AbilityLocator.ownerOf(this).
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        // Every play event puts the reply state back to QuickReplyState(0), so a target or trigger
        // type chosen earlier does not carry over.
        selectSubscribe(videoViewModel, VideoViewModelState::playEvent) {
            quickReplyViewModel.resetState()
        }
        // A stop event hides the box and a show event from the dispatcher shows it again.
        selectSubscribe(videoViewModel, VideoViewModelState::stopEvent, uniqueOnly()) {
            changeVisible(false)
        }
        selectSubscribe(videoEventViewModel, VideoEventDispatchState::showEvent) {
            changeVisible(true)
        }

        // The dislike subscription is made only when the bound item's event type is the full feed,
        // the same test that isDetached negates.
        if ((apiComponent?.item as VideoItemParams).mEventType.isFullFeed()) {
            selectSubscribe(videoEventViewModel, VideoEventDispatchState::dislikeEvent) {
                changeVisible(false)
            }
        }
    }

    override fun onBind(data: VideoItemParams) {
        // tryTrigger runs on every bind, before the shouldTrigger check.
        tryTrigger(data)

        if (shouldTrigger(data)) {
            // The grant callback passes the trigger type to updateTriggerType; the second callback
            // does nothing and the view is left as it is.
            priorityAbility?.requestPriority(this, { updateTriggerType(it) }, { })
            return
        }
        // Without this, a recycled cell would keep the box state of its previous item.
        ViewUtils.setVisibility(View.GONE, itemView)
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="feedpanel-ob:多任务冲突管理">
    override fun getBottomButtonKey(): String {
        // Same string as getPriorityKey, so the bottom button and the priority slot name this
        // component identically.
        return "bottom_button_dm_quick_reply"
    }

    override fun getPriorityKey(): String {
        return "bottom_button_dm_quick_reply"
    }

    /**
     * This and the next two getters call BottomBarPriorityBinder for its side effect and always
     * return null.
     */
    override fun getPriorityHolder(): AbilityHolder2? {
        BottomBarPriorityBinder.rightBy(this)
        return null
    }

    override fun getPriorityAbility2(): AdapterSpec? {
        BottomBarPriorityBinder.adapter(this)
        return null
    }

    override fun getHolder3(): AbilityHolder3? {
        BottomBarPriorityBinder.holder(this)
        return null
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="feedpanel-ob:悬浮框触发的通用检查">
    override fun computeActive(data: VideoItemParams): Boolean {
        // Prohibited items, and settings where dispatchQuickReplyEvent is true, never activate.
        if (data.aweme.isProhibited || IMServiceProvider.getSettings().dispatchQuickReplyEvent()) return false

        // Both the hosting fragment and its activity-level host view model are required; a missing
        // one means inactive.
        val fragment = this.findFragment() ?: return false
        val hostInfoViewModel = fragment.activityVM() ?: return false
        // On the friends feed with exposeMessageBox above 0 the checker alone decides. For
        // example, exposeMessageBox 1 with a failing check returns false before any upvote check
        // runs.
        if (hostInfoViewModel.isFriendsFeed && friendInteractionConfig.exposeMessageBox > 0) {
            val first = exposeChecker.check(data)
            if (first) {
                quickReplyViewModel.setTargetState(FriendsTarget)
            }
            return first
        }

        var hasUpvote = false
        // Only for friends or follow feeds on an item not yet exposed: PostTarget is tried before
        // MufTarget, each behind its own like config, and hasUpvote becomes true when that
        // target's users exist and any of them has upvoted.
        if (hostInfoViewModel.isFriendsFeed || hostInfoViewModel.isFollowFeed) {
            if (!IndexLookup.isExposed(data.aweme.aid)) {
                val replyTarget = when {
                    FriendsLikeConfig.get().enableLike == 1 && AwemeRepostChecker.isAvailable(data.aweme) -> {
                        PostTarget(hostInfoViewModel)
                    }
                    RepostLikeConfig.get().enableLike == 1 && AwemeRepostChecker.isMufAvailable(data.aweme) -> {
                        MufTarget(hostInfoViewModel)
                    }
                    else -> {
                        null
                    }
                }
                if (replyTarget != null) {
                    val userIds = AwemeRepostChecker.getUserIds(replyTarget)
                    hasUpvote = userIds != null && IndexLookup.hasAnyUpvote(userIds)
                }
            }
        }

        // Fallback: on the UG follow feed with MufLikeConfig enabled and the item unexposed,
        // MufTarget users are checked; null ids or no upvote falls through to the friends check.
        if (!hasUpvote) {
            val needCheckRepost = MufLikeConfig.get().enableLike == 1 && hostInfoViewModel.isUgFollowFeed
            val mufUserIds = if (needCheckRepost && !IndexLookup.isExposed(data.aweme.aid)) {
                AwemeRepostChecker.getUserIds(MufTarget(hostInfoViewModel))
            } else {
                null
            }
            if (mufUserIds == null || !IndexLookup.hasAnyUpvote(mufUserIds)) {

                // Last chance: on the friends feed with DmLikeConfig enabled, an unexposed
                // available item activates with FriendsTarget when any friend upvoted; otherwise
                // the item is inactive.
                if (DmLikeConfig.get().enableLike == 1 && hostInfoViewModel.isFriendsFeed
                    && !IndexLookup.isExposed(data.aweme.aid) && AwemeRepostChecker.isAvailable(data.aweme)) {
                    val friendsUserIds = AwemeRepostChecker.getUserIds(FriendsTarget)
                    if (friendsUserIds != null && IndexLookup.hasAnyUpvote(friendsUserIds)) {
                        quickReplyViewModel.setTargetState(FriendsTarget)
                        return true
                    }
                }

                return false
            }
        }

        when {
            AwemeRepostChecker.isAvailable(data.aweme) -> {
                quickReplyViewModel.setTargetState(PostTarget(hostInfoViewModel))
            }
            AwemeRepostChecker.isMufAvailable(data.aweme) -> {
                quickReplyViewModel.setTargetState(MufTarget(hostInfoViewModel))
            }
        }
        return true
    }

    val priorityAbility: PriorityAbility?
        get() {
            // The !! holds because priorityAbilityLazy is non-null exactly when featureFlag is
            // negative.
            if (featureFlag < 0) {
                return priorityAbilityLazy!!.value
            }
            var ability = priorityAbilityCache
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.ownerOf(this), PriorityAbility::class.java, null)
                priorityAbilityCache = ability
            }
            return ability
        }

    fun updateTriggerType(type: TriggerType) {
        triggerType = type
        // FRIENDS_STABLE_SHOW keeps the priority held and the buttons untouched; any other type
        // releases priority at once and refreshes the bottom buttons.
        if (type != TriggerType.FRIENDS_STABLE_SHOW) {
            priorityAbility?.releasePriority(this, true)
            // Same lazy-or-cache choice as priorityAbility, and again a null lookup is not cached.
            val buttonAbility: FeedBottomButtonAbility? = if (featureFlag < 0) {
                buttonAbilityLazy!!.value
            } else {
                buttonAbilityCache
                    ?: AbilityLocator.find(AbilityLocator.ownerOf(this), FeedBottomButtonAbility::class.java, null)
                        .also { buttonAbilityCache = it }
            }
            buttonAbility?.refreshButtons()
        }
    }

    override fun getTriggerType(): TriggerType? {
        return triggerType
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="feedpanel-ob:View交互">

    override val cardId: String
        get() = AssemKeyResolver.resolve(this)

    override fun getRootView(): View {
        return itemView
    }

    /**
     * The anchor is the root, which is the cell's itemView.
     */
    override fun getAnchorView(): View {
        return getRootView()
    }

    override val type: KClass<out ReusedUISlotAssem<out ActualReceiver>>
        get() = MUFQuickDMBoxAssemV2::class

    /**
     * Returns this component as the ability for the matching key and null for every other key.
     */
    override fun provideAbility(abilityKey: String): Ability2? {
        // Only the hash code of the key is compared.
        if (abilityKey.hashCode() != -1261074875) {
            return null
        }
        return this
    }

    override fun getAbilityConfig(): AbilityConfig? {
        return null
    }

    override fun registerAbilityLoadListener(loadListener: AbilityLoadListener) {

    }

    override fun unregisterAbilityLoadListener(loadListener: AbilityLoadListener) {

    }

    /**
     * True whenever the bound item is not from the full feed.
     */
    override fun isDetached(): Boolean {
        return !(apiComponent?.item as VideoItemParams).mEventType.isFullFeed()
    }

    /**
     * Returns whatever the helper reports; isShowing reads the helper's visible flag.
     */
    override fun changeVisible(isVisible: Boolean): Boolean {
        return visibilityHelper.changeVisible(isVisible)
    }

    override fun isShowing(): Boolean {
        return visibilityHelper.visible
    }

    override fun isExclusive(): Boolean {
        return false
    }

    override fun isLoadable(): Boolean {
        return false
    }

    override fun isSticky(): Boolean {
        return false
    }

    override fun checkParentScope() {
        // Checks against QuickDMFeedReplyScope, the same class reported by getScopes and
        // getParentScopes.
        ScopeChecker.checkParentScope(this, arrayOf(QuickDMFeedReplyScope::class.java))
    }

    override fun getAbility(key: Class<*>): Any? {
        return null
    }

    /**
     * Binding and unbinding go through AbilityBinder, while getAbility always returns null.
     */
    override fun bindAbility(key: Any?, holder: Class<Any>) {
        AbilityBinder.bind(this, key, holder)
    }

    override fun unbindAbility(key: Any?, holder: Class<Any>) {
        AbilityBinder.unbind(this, key, holder)
    }

    /**
     * Each call builds a new mutable list, so callers may change it without affecting later calls.
     */
    override fun getScopes() = mutableListOf<Class<*>>(QuickDMFeedReplyScope::class.java)

    override fun getParentScopes() = mutableListOf<Class<*>>(QuickDMFeedReplyScope::class.java)

    //</editor-fold>
}

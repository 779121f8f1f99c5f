/*
 * Decides whether the quick direct-message bottom button is shown for a feed item, and keeps its
 * priority state in step with whether a message can be sent to that item. On bind it runs
 * tryTrigger. If shouldTrigger then passes, it registers itself with the priority ability and
 * subscribes to an asynchronous DM-availability check whose result drives refreshBottomButton;
 * otherwise it hides the container. The priority and bottom-button abilities are resolved either
 * through lazy holders or by a lookup cached in fields, depending on lookupMode. Each bind
 * replaces the subscription handle held in disposable.
 */
package com.ss.android.ugc.aweme.feed.assem.story

import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityLocator
import app.ui.AbilityLookupMode
import app.ui.AbilitySpec
import app.ui.AbilityStateSpec
import app.ui.AdapterSpec
import app.ui.AssemClass
import app.ui.AssemKeyResolver
import app.ui.AssemTypes
import app.ui.AssemUtils
import app.ui.BottomBarPriorityBinder
import app.ui.ChatContentType
import app.ui.DelegateHost
import app.ui.DisposableHandle
import app.ui.DmScene
import app.ui.DmSender
import app.ui.EventBinder
import app.ui.FeedPageResolver
import app.ui.FragmentUtils
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.PriorityDelegate
import app.ui.SchedulerProvider
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

/**
 * 信息流底tab按钮
 */
class QuickDMEntranceTriggerV2 : BaseCellTriggerComponent<QuickDMEntranceTriggerV2>(), PriorityProtocol, DelegateHost {
    // A negative mode means abilities are looked up lazily instead of being cached on first use
    @JvmField
    val lookupMode = AbilityLookupMode.value

    /**
     * Built only in lazy mode. It resolves PriorityAbility from this host on first access, and
     * getPriorityAbility's !! relies on it being non-null exactly when lookupMode < 0.
     */
    @JvmField
    val priorityLazy = if (lookupMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.fromHost(this), PriorityAbility::class.java, null)
    } else null

    /**
     * Same pattern for FeedBottomButtonAbility, read by refreshBottomButton.
     */
    @JvmField
    val bottomButtonLazy = if (lookupMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.fromHost(this), FeedBottomButtonAbility::class.java, null)
    } else null

    /**
     * Cache for the non-lazy path. It stays null until a lookup returns an ability, so a lookup
     * that returns null is repeated on the next call.
     */
    @JvmField
    var priorityAbility: PriorityAbility? = null

    @JvmField
    var bottomButtonAbility: FeedBottomButtonAbility? = null

    /**
     * Handle of the current DM-availability subscription. onBind disposes it before subscribing
     * again, so an earlier bind's result cannot refresh the button afterwards.
     */
    @JvmField
    var disposable: DisposableHandle? = null

    @JvmField
    val delegate = PriorityDelegate()

    override fun getType(): AssemClass<out ReusedUISlotAssem<out ChatContentType>> {
        return AssemTypes.of(QuickDMEntranceAssemV2::class.java)
    }

    override fun getView(): View {
        return getContainerView()
    }

    override fun getAnchorView(): View {
        return getView()
    }

    override fun getPriorityKey(): String {
        return "bottom_button_story_message"
    }

    override fun getSlotName(): String {
        return "bottom_button_story_message"
    }

    /**
     * Active only when four conditions hold: the page is the home, following, friends or profile
     * feed; DmSender allows sending to this item in the feed scene; and the current page has no
     * fragment or a fragment that is not covering. For example, a profile feed with a covering
     * fragment on top yields false.
     */
    override fun computeActive(params: VideoItemParams): Boolean {
        val fragment = AssemUtils.getFragment(this)
        val pageInfo = if (fragment != null) FeedPageResolver.fromFragment(fragment) else null
        if (!FragmentUtils.isHomeFeed(pageInfo) &&
            !FragmentUtils.isFollowingFeed(pageInfo) && !FragmentUtils.isFriendsFeed(pageInfo) && !FragmentUtils.isProfileFeed(pageInfo)
        ) {
            return false
        }
        if (!DmSender.instance.canSendToAweme(params.aweme, DmScene.FEED, null)) {
            return false
        }
        val currentPage = getHierarchyData().getCurrentPage()
        val pageFragment = currentPage?.fragment
        return pageFragment == null || !FragmentUtils.isCoveringFragment(pageFragment)
    }

    override fun onBind(params: VideoItemParams) {
        tryTrigger(params)
        if (shouldTrigger(params)) {
            // The anchor and the second argument are passed as lambdas, and the second always
            // answers false.
            getPriorityAbility()?.registerProtocol(this, { getAnchorView() }, { false })
            disposable?.dispose()
            disposable = null
            // The check is subscribed on the IO scheduler and its result is delivered on the main
            // thread, where refreshBottomButton touches abilities and views.
            val availability = DmSender.instance.ableToDM(params.aweme, DmScene.FEED, null)
                .observeOn(SchedulerProvider.mainThread()).subscribeOn(IoScheduler.io())
            // A true result activates the button. False, null or any error deactivates it.
            disposable = EventBinder.subscribe(
                availability,
                { refreshBottomButton(it == true) },
                EventBinder.EMPTY_ACTION,
                { refreshBottomButton(false) }
            )
        } else {
            // 8 is View.GONE, so an item that fails shouldTrigger has its button container hidden.
            ViewUtils.setVisibility(8, getContainerView())
        }
    }

    override fun isPriorityEnabled(): Boolean = delegate.enabled

    override fun updatePriorityEnabled(enabled: Boolean): Boolean = delegate.updatePriorityEnabled(enabled)

    /**
     * In lazy mode it reads the lazy holder; otherwise it looks up PriorityAbility and caches it
     * in priorityAbility.
     */
    fun getPriorityAbility(): PriorityAbility? {
        return if (lookupMode < 0) priorityLazy!!.value as PriorityAbility?
        else {
            if (priorityAbility == null) {
                priorityAbility = AbilityLocator.findAbility(AbilityLocator.fromHost(this), PriorityAbility::class.java, null)
            }
            priorityAbility
        }
    }

    override fun isPriorityManaged(): Boolean {
        return true
    }

    /**
     * First sets this protocol active or inactive in the priority ability, then asks the
     * bottom-button ability to refresh. That ability is resolved the same way as in
     * getPriorityAbility.
     */
    fun refreshBottomButton(enabled: Boolean) {
        getPriorityAbility()?.setPriorityActive(this, enabled)
        val ability = if (lookupMode < 0) bottomButtonLazy!!.value as FeedBottomButtonAbility?
        else {
            if (bottomButtonAbility == null) {
                bottomButtonAbility = AbilityLocator.findAbility(AbilityLocator.fromHost(this), FeedBottomButtonAbility::class.java, null)
            }
            bottomButtonAbility
        }
        ability?.refreshButtons()
    }

    override fun isExclusive(): Boolean = false

    override fun isForceShow(): Boolean = false

    override fun isHighPriority(): Boolean = false

    override fun getAdapterSpec(): AdapterSpec? {
        BottomBarPriorityBinder.adapterSpecOf(this)
        return null
    }

    override fun getAbilitySpec(): AbilitySpec? {
        BottomBarPriorityBinder.abilitySpecOf(this)
        return null
    }

    override fun getAbilityStateSpec(): AbilityStateSpec? {
        BottomBarPriorityBinder.abilityStateSpecOf(this)
        return null
    }

    override fun getAbilityConfig(): AbilityConfig? {
        return null
    }

    /**
     * Attaches this component to the ability locator after the parent's own setup has run.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun getAssemKey(): String {
        return AssemKeyResolver.resolve(this)
    }
}

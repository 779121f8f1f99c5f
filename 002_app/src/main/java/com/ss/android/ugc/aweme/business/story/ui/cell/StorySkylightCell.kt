/*
 * Drives one story avatar cell in a feed's top skylight row. It inflates a layout chosen by tab
 * type, binds a StorySkylightItem's author avatar and title, and wires the avatar config along
 * with click, long-press and hover handlers. The tab type, list ability, home tab ability, event
 * tracker, disposables and enabled flag are looked up on first use and then reused: from the
 * nullable fields, or from lazy instances when featureFlag is negative. Attaching to the window
 * adds home tab listeners, observes the container view model and refreshes prefetch state;
 * detaching and destroy remove the listeners and dispose the collected subscriptions. Story
 * actions end in reportSkylightEvent and reportStoryClick, which log the click and update the
 * tab's prefetch state.
 */
package com.ss.android.ugc.aweme.business.story.ui.cell

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.ui.AbilityLocator
import app.ui.ActiveStatusConfig
import app.ui.ActiveStatusGate
import app.ui.AuthorUtils
import app.ui.AvatarClickListener
import app.ui.AvatarClickedHandler
import app.ui.AvatarConfigEntry
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigWrapper
import app.ui.AvatarDisabledHandler
import app.ui.AwemeUtils
import app.ui.CellHoverListener
import app.ui.CellViewClickListener
import app.ui.ComplianceGate
import app.ui.ConfigDataBinder
import app.ui.ConfigDataWrapper
import app.ui.ConfigPrimarySetter
import app.ui.ConfigSecondarySetter
import app.ui.DimenUtils
import app.ui.DisposableUtils
import app.ui.DpConverter
import app.ui.ElementClickedHandler
import app.ui.ElementDisabledHandler
import app.ui.EventSubscriber
import app.ui.ExperimentManager
import app.ui.FeatureFlags52
import app.ui.FeedConfig2
import app.ui.FeedContainerCallback
import app.ui.FeedPrefsB
import app.ui.FragmentTabResolver
import app.ui.FragmentUtils2
import app.ui.FriendsTabExp
import app.ui.GestureViewTags
import app.ui.HomeTabListener
import app.ui.HomeTabPageListener
import app.ui.HotTabExp
import app.ui.ImpressionManager
import app.ui.ImpressionParams
import app.ui.ItemPadding
import app.ui.LazyAnimatedViewFactory
import app.ui.LazyAvatarViewFactory
import app.ui.LazyContainerViewModelFactory
import app.ui.LazyDisposablesFactory
import app.ui.LazyEventTrackerFactory
import app.ui.LazyFactory
import app.ui.LazyFallbackAbilityFactory
import app.ui.LazyFeedTypeFactory
import app.ui.LazyHomeTabAbilityFactory
import app.ui.LazyHotFlagFactory
import app.ui.LazySocialAvatarAccessFactory
import app.ui.LazyTitleViewFactory
import app.ui.LazyViews
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.LogEvent
import app.ui.LongPressHandler
import app.ui.LongPressListener2
import app.ui.LongPressTracker
import app.ui.LongPressWrapper
import app.ui.MenuType
import app.ui.RemixFlag
import app.ui.SkylightCellCallbacks
import app.ui.SkylightCellHost
import app.ui.SkylightHelper
import app.ui.SkylightStateProvider
import app.ui.SkylightType
import app.ui.StorySkylightItem
import app.ui.StoryTrackParams
import app.ui.Subscription2
import app.ui.ThemeHolder2
import app.ui.TitleMarginGate
import app.ui.UserNameFormatter
import app.ui.ViewClickBinder
import app.ui.ViewHolderHandler
import app.ui.ViewStyle2
import app.ui.ViewUtils

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.base.ability.ISkylightListAbility
import com.ss.android.ugc.aweme.base.ui.cell.BaseSkylightCell
import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

/**
 * The cell acts as its own SkylightCellHost and SkylightCellCallbacks, so each handler object
 * built with this in onItemViewCreated receives this cell.
 */
class StorySkylightCell : BaseSkylightCell(), SkylightCellHost, SkylightCellCallbacks {
    /**
     * Memo for isCellEnabled on the non-lazy path; it stays null until the getter first runs.
     */
    @JvmField
    var cachedCellEnabled: Boolean? = null
    @JvmField
    var skylightEventTracker: LongPressTracker? = null
    @JvmField
    var homeTabAbility: HomeTabAbility? = null
    /**
     * Subscriptions from observing the container view model; the list is created empty by
     * getDisposables and handed to DisposableUtils.disposeAll on detach and destroy.
     */
    @JvmField
    var disposables: MutableList<Subscription2>? = null
    @JvmField
    var socialAvatarAccess: SocialAvatarAccess? = null
    @JvmField
    var skylightListAbility: ISkylightListAbility? = null
    /**
     * Memo for getCachedTabType; unlike getTabType, it is looked up once and not resolved again
     * later.
     */
    @JvmField
    var cachedTabType: Int? = null
    /**
     * True only between onViewAttachedToWindow and onViewDetachedFromWindow; onResume skips
     * refreshStoryState while it is false.
     */
    @JvmField
    var attachedToWindow = false
    /**
     * Set by attach or onResume and cleared by pause or detach; refreshStoryState notifies the
     * list ability only while it is true.
     */
    @JvmField
    var resumed = false
    /**
     * True when the bound item is a self story; it selects the create title, the ADD_STORY menu
     * and the publish animation handling.
     */
    @JvmField
    var isAddStory = false
    @JvmField
    var isAddStoryDisabled = false

    // 小于 0 时使用 lazy 实例，否则使用上方的缓存字段
    @JvmField
    val featureFlag: Int = FeatureFlags52.skylightFlag

    @JvmField
    val avatarViewLazy = LazyFactory.create(LazyAvatarViewFactory(this))
    @JvmField
    val titleViewLazy = LazyFactory.create(LazyTitleViewFactory(this))
    @JvmField
    val animatedViewLazy = LazyViews.create(LazyAnimatedViewFactory(this))
    /**
     * Each lazy value is non-null only when featureFlag is negative, and the getters dereference
     * it with !! only on that branch.
     */
    @JvmField
    val lazySkylightListAbility = if (featureFlag < 0) LazyFactory.create(LazyFallbackAbilityFactory(this)) else null
    @JvmField
    val containerViewModelLazy = LazyFactory.create(LazyContainerViewModelFactory(this))
    @JvmField
    val lazyHomeTabAbility = if (featureFlag < 0) LazyFactory.create(LazyHomeTabAbilityFactory(this)) else null
    /**
     * The listeners are kept as fields so the same instances passed to add can later be passed to
     * remove.
     */
    @JvmField
    val homeTabListener = HomeTabListener(this)
    @JvmField
    val homeTabPageListener = HomeTabPageListener(this)
    @JvmField
    val lazyDisposables = if (featureFlag < 0) LazyFactory.create(LazyDisposablesFactory()) else null
    @JvmField
    val lazyHotFlag = if (featureFlag < 0) LazyFactory.create(LazyHotFlagFactory(this)) else null
    @JvmField
    val lazyEventTracker = if (featureFlag < 0) LazyFactory.create(LazyEventTrackerFactory()) else null
    @JvmField
    val lazyFeedType = if (featureFlag < 0) LazyFactory.create(LazyFeedTypeFactory(this)) else null
    @JvmField
    val lazySocialAvatarAccess = if (featureFlag < 0) LazyFactory.create(LazySocialAvatarAccessFactory()) else null

    /**
     * Updates the friends (tab 0) or follow (tab 2) prefetch state for a story that is not the
     * user's own. A self story, any other tab or a null state returns early, and nothing changes
     * once prefetch is done or has 3 retries.
     */
    fun refreshStoryState() {
        val current = item as StorySkylightItem?
        if (current != null && current.isSelfStory) return
        val state = when (getCachedTabType()) {
            0 -> SkylightStateProvider.friendsState()
            2 -> SkylightStateProvider.followState()
            else -> return
        } ?: return
        val prefetch = state.prefetch
        if (!prefetch.done && prefetch.retryCount < 3) {
            // The state code is 4 for a preloaded item (dataFrom 2), then 0 for disk cache
            // (dataFrom 1) or receiveTime no later than lastTime, else 3. For example, dataFrom 0
            // received after lastTime gives 3.
            val preloaded = (item as StorySkylightItem?)?.dataFrom == 2
            val storyItem = item as StorySkylightItem?
            val recent = storyItem != null &&
                    (storyItem.dataFrom == 1 || storyItem.receiveTime <= state.lastTime)
            state.setPreloadState(if (preloaded) 4 else if (recent) 0 else 3, preloaded, recent, false)
            // The preload state above is set regardless; only the notify step also needs the cell
            // to be resumed and the ability to allow a refresh.
            if (resumed) {
                val ability = getSkylightListAbility()
                if (ability != null && ability.canRefresh()) {
                    state.notifyPreload(preloaded, recent, false)
                }
            }
        }
    }

    /**
     * Resolves the fragment from parent and asks its ISkylightListAbility. It returns -1 when the
     * parent, fragment or ability is missing, and it repeats the lookup on every call.
     */
    fun getTabType(): Int {
        val fragment = parent?.let { FragmentTabResolver.resolve(it) } ?: return -1
        val ability = AbilityLocator.find(
            FragmentUtils2.getAbilityOwner(fragment, null), ISkylightListAbility::class.java, null
        ) ?: return -1
        return ability.getTabType()
    }

    /**
     * A self story gets a resource title picked from the tab tag and FeedPrefsB; other items show
     * the author's formatted name.
     */
    fun updateTitle() {
        val holder = titleViewLazy.value as TextView
        val title: String?
        if (isAddStory) {
            // Cached tab types 1, 2 and 3 map to tag names; any other type, including 0, gives an
            // empty tag.
            val tagName = when (getCachedTabType()) {
                1 -> "fyp"
                2 -> "follow"
                3 -> "inbox"
                else -> ""
            }
            // The first two choices need the tag enabled and tab 1, 2 or 3, and the first one also
            // needs enabledFlag to be true. Otherwise isAddStoryDisabled picks between the last
            // two.
            val resId = if (FeedPrefsB.isEnabled(tagName) && (FeedPrefsB.enabledFlag.value as Boolean)
                && (getCachedTabType() == 3 || getCachedTabType() == 2 || getCachedTabType() == 1)
            ) 2131859028
            else if (FeedPrefsB.isEnabled(tagName)
                && (getCachedTabType() == 3 || getCachedTabType() == 2 || getCachedTabType() == 1)
            ) 2131859027
            else if (!isAddStoryDisabled) 2131850781
            else 2131850782
            title = itemView.context.getString(resId)
        } else {
            // A null item, aweme or author leaves the title null, and it is passed to setText as
            // null.
            title = (item as StorySkylightItem?)?.aweme?.author
                ?.let { UserNameFormatter.format(it, true) }
        }
        holder.setText(title)
    }

    /**
     * The first value is 1-based, so adapter position 0 gives "1". The second is the ability's
     * item position, or 0 when the ability is unresolved, and dataFrom falls back to 0 for a null
     * item.
     */
    override fun buildTrackParams(): StoryTrackParams {
        return StoryTrackParams(
            (bindingAdapterPosition + 1).toString(),
            getItemPosition().toString(),
            null, null, null, null, null, null,
            ((item as StorySkylightItem?)?.dataFrom ?: 0).toString(),
            null
        )
    }

    override fun getActionType(): MenuType = if (isAddStory) MenuType.ADD_STORY else MenuType.MUTE_STORIES

    override fun getTitleView(): View {
        return titleViewLazy.value as View
    }

    override fun getStoryUser(): User? = (item as StorySkylightItem?)?.user

    /**
     * head_type is always story; enter_from comes from the live tab type, so -1 is passed through
     * when the lookup fails.
     */
    override fun getExtraParams(): Map<String, String> {
        val tabEnterFrom = FragmentTabResolver.enterFrom(getTabType())
        return mapOf("enter_from" to tabEnterFrom, "head_type" to "story")
    }

    override fun getAnchorView2(): View {
        return getAnchorView()
    }

    override fun getEnterFrom(): String = FragmentTabResolver.enterFrom(getTabType())

    /**
     * Tab 0 with the compliance gate on gets c9c and everything else gets c9k. onItemViewCreated
     * repeats this test with the cached tab type to set isCompact.
     */
    override fun getLayoutId(): Int {
        return if (getTabType() == 0 && ComplianceGate.isEnabled()) {
            R.layout.c9c
        } else {
            R.layout.c9k
        }
    }

    override fun getAnchorView(): AvatarComponentView {
        return avatarViewLazy.value as AvatarComponentView
    }

    /**
     * Repeats the listener removal and disposal done on detach, so a cell destroyed while still
     * attached releases them too.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.LIZLLL().LJJI(this)
        getHomeTabAbility()?.removeHomeTabListener(homeTabListener)
        getHomeTabAbility()?.removeTabPageListener(homeTabPageListener)
        DisposableUtils.disposeAll(getDisposables())
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The title is bound to the list ability only when one resolves; otherwise the title view
        // stays unbound.
        getSkylightListAbility()?.bindTitle(titleViewLazy.value as TuxTextView)
        SkylightHelper.bind(this, this)
        // 曝光上报
        ImpressionManager.instance.record(
            getSkylightType(),
            ImpressionParams(
                view = itemView,
                avatarView = getAnchorView(),
                titleView = titleViewLazy.value as View,
            ),
            false
        )
        // The config is filled in this order: primary setter, optional data binder, one entry plus
        // zero padding, secondary setter. applyConfig then hands the result to the avatar view.
        val avatar = getAnchorView()
        avatar.config.let { cfg ->
            ConfigPrimarySetter(this).invoke(cfg.primary)
            if (isCellEnabled) {
                // The data binder is attached only for enabled cells, that is, tab 1 with the hot
                // experiment or tab 0 with the friends experiment.
                cfg.setDataBinder(ConfigDataBinder(ConfigDataWrapper(getSkylightType())))
            }
            val skylightType = getSkylightType()
            val compact = getCachedTabType() == 0 && ComplianceGate.isEnabled()
            cfg.setItems(
                arrayOf<AvatarConfigItem>(
                    AvatarConfigWrapper(
                        AvatarConfigEntry(
                            skylightType,
                            AvatarConfigParams(
                                disabled = AvatarDisabledHandler(this),
                                clicked = AvatarClickedHandler(this),
                                elementClicked = ElementClickedHandler(this),
                                elementDisabled = ElementDisabledHandler(),
                                viewHolder = ViewHolderHandler(this),
                                isCompact = compact,
                            )
                        )
                    ),
                    ItemPadding(0)
                )
            )
            ConfigSecondarySetter(this).invoke(cfg.secondary)
            avatar.applyConfig(avatar.config)
        }

        // The margin is 4dp converted to px and rounded. It is set only when the layout params
        // carry margins, while requestLayout runs for any non-null title.
        if (TitleMarginGate.isEnabled()) {
            val title = titleViewLazy.value as View?
            val topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(4))
            if (title != null) {
                val layoutParams = title.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = topMargin
                }
                title.requestLayout()
            }
        }

        // A click anywhere on the item goes to CellViewClickListener, and an avatar node click
        // goes to AvatarClickListener.
        ViewUtils.bindClickListener(CellViewClickListener(this), this.itemView)
        getAnchorView().clickListener.onNodeClickListener = AvatarClickListener(this)

        // The avatar and the item share one LongPressHandler, installed only when the base
        // isEnabled or isCellEnabled is true.
        if (isEnabled() || isCellEnabled) {
            val longPressHandler = LongPressHandler(this)
            getAnchorView().setLongPress(3, LongPressWrapper(longPressHandler))
            this.itemView.setOnLongClickListener(LongPressListener2(longPressHandler))
        }
        if (isCellEnabled) {
            ViewClickBinder.bind(itemView, CellHoverListener(this))
        }
        // Passes this cell to EventBus; onDestroy makes the other EventBus call with the same
        // instance, and onStoryPublishAnimFinishEvent below is its annotated handler.
        EventBus.LIZLLL().LJIJJ(this)
        val animatedView = animatedViewLazy.value as View?
        if (animatedView != null) {
            GestureViewTags.applyStyle(animatedView, ThemeHolder2.viewStyle.value as ViewStyle2)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * The add calls here match the remove calls in detach, giving one add and one remove per
     * attached period.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        getHomeTabAbility()?.addHomeTabListener(homeTabListener)
        getHomeTabAbility()?.addTabPageListener(homeTabPageListener)
        attachedToWindow = true
        resumed = true
        // The observation's subscription goes into getDisposables so the next detach or destroy
        // disposes it.
        val containerViewModel = containerViewModelLazy.value as FeedSkylightContainerViewModel?
        containerViewModel?.observe(this, FeedContainerCallback(this))?.let {
            getDisposables().add(it)
        }
        // The refresh runs after resumed is set, so the list ability can be notified during this
        // call.
        refreshStoryState()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        getHomeTabAbility()?.removeHomeTabListener(homeTabListener)
        getHomeTabAbility()?.removeTabPageListener(homeTabPageListener)
        attachedToWindow = false
        resumed = false
        DisposableUtils.disposeAll(getDisposables())
    }

    /**
     * The non-lazy path stores whatever the lookup returns; a null result leaves the field null,
     * so the next call looks up again.
     */
    fun getHomeTabAbility(): HomeTabAbility? {
        if (featureFlag < 0) {
            return lazyHomeTabAbility!!.value as HomeTabAbility?
        }
        return homeTabAbility ?: parent?.let { FragmentTabResolver.resolve(it) }
            ?.let { AbilityLocator.find(FragmentUtils2.getAbilityOwner(it, null), HomeTabAbility::class.java, null) }
            .also { homeTabAbility = it }
    }

    fun getSkylightListAbility(): ISkylightListAbility? {
        if (featureFlag < 0) {
            return lazySkylightListAbility!!.value as ISkylightListAbility?
        }
        return skylightListAbility ?: parent?.let { FragmentTabResolver.resolve(it) }
            ?.let { AbilityLocator.find(FragmentUtils2.getAbilityOwner(it, null), ISkylightListAbility::class.java, null) }
            .also { skylightListAbility = it }
    }

    /**
     * Unknown tabs, including 3 and -1 from a failed lookup, fall back to FRIENDS_SKYLIGHT.
     */
    fun getSkylightType(): SkylightType {
        return when (getTabType()) {
            0 -> SkylightType.FRIENDS_SKYLIGHT
            1 -> SkylightType.FYP_SKYLIGHT
            2 -> SkylightType.FOLLOW_SKYLIGHT
            else -> SkylightType.FRIENDS_SKYLIGHT
        }
    }

    /**
     * Returns 0 when no fragment or list ability can be found, otherwise the ability's position
     * for the current item.
     */
    fun getItemPosition(): Int {
        val fragment = parent?.let { FragmentTabResolver.resolve(it) } ?: return 0
        val ability = AbilityLocator.find(
            FragmentUtils2.getAbilityOwner(fragment, null), ISkylightListAbility::class.java, null
        ) ?: return 0
        return ability.getItemPosition(item as StorySkylightItem?)
    }

    /**
     * Forwards the choice to the list ability when one is found, then always reports event 101 and
     * a click. which == 0 is logged as a plus click and any other value as a head click.
     */
    fun onStoryActionChosen(which: Int) {
        val fragment = parent?.let { FragmentTabResolver.resolve(it) }
        if (fragment != null) {
            val ability = AbilityLocator.find(
                FragmentUtils2.getAbilityOwner(fragment, null), ISkylightListAbility::class.java, null
            )
            if (ability != null) {
                item
                ability.onActionChosen(which)
            }
        }
        reportSkylightEvent(101, item as StorySkylightItem?)
        reportStoryClick(which == 0)
    }

    /**
     * dataFrom labels are 1 disk_cache, 2 preload and any other value request. A null item leaves
     * the label null and the author uid empty.
     */
    fun reportStoryClick(clickedPlus: Boolean) {
        val tabType = getTabType()
        val storyType = if (clickedPlus) "plus" else "head"
        val logger = FeedConfig2.instance.storyLogger()
        val enterFrom = FragmentTabResolver.enterFrom(tabType)
        val storyPosition = if (isAddStory) "create" else "story"
        val position = bindingAdapterPosition
        val authorUid = (item as StorySkylightItem?)?.aweme?.getAuthorUid() ?: ""
        val dataFrom = (item as StorySkylightItem?)?.let {
            when (it.dataFrom) {
                1 -> "disk_cache"
                2 -> "preload"
                else -> "request"
            }
        }
        logger.logStoryClick(position, enterFrom, null, storyPosition, storyType, authorUid, null, dataFrom)
        // After logging, only tabs 0 and 2 update prefetch, using the same preloaded and recent
        // rules as refreshStoryState but without its done or retry checks.
        val state = when (tabType) {
            0 -> SkylightStateProvider.friendsState()
            2 -> SkylightStateProvider.followState()
            else -> return
        } ?: return
        val preloaded = (item as StorySkylightItem?)?.dataFrom == 2
        val storyItem = item as StorySkylightItem?
        val recent = storyItem != null &&
                (storyItem.dataFrom == 1 || storyItem.receiveTime <= state.lastTime)
        state.updatePrefetch(preloaded, recent, false)
    }

    /**
     * isAddStoryDisabled is true only for a self story whose aweme AwemeUtils.isHidden reports as
     * not hidden.
     */
    fun bindStoryItem(storyItem: StorySkylightItem) {
        isAddStory = storyItem.isSelfStory
        isAddStoryDisabled = isAddStory && !AwemeUtils.isHidden(storyItem.aweme)
        val avatar = getAnchorView()
        val authorUid = storyItem.aweme.getAuthorUid()
        avatar.bindAuthor(this, storyItem.aweme.author, authorUid, null, false, true)
        val tagView: View = getAnchorView()
        // The tag uses the item field rather than the argument, and it becomes an empty string
        // when no author uid is available.
        tagView.setTag(R.id.xdl, (item as StorySkylightItem?)?.aweme?.getAuthorUid() ?: "")
        // updateTitle runs last because it reads the isAddStory and isAddStoryDisabled values set
        // above.
        updateTitle()
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ExperimentManager.instance.services()
            .inflate("story_feed_top_cell", parent.context, null, getLayoutId(),
                null, parent, false, true)
    }

    /**
     * resumed is set even while detached, but the refresh waits for onViewAttachedToWindow, which
     * makes its own call.
     */
    override fun onResume(isUserVisible: Boolean) {
        super.onResume(isUserVisible)
        resumed = true
        if (!attachedToWindow) return
        refreshStoryState()
    }

    /**
     * Only a self story cell reacts. For the two listed event names it prefetches the anchor
     * view's avatar through the image loader.
     */
    @EventSubscriber
    fun onStoryPublishAnimFinishEvent(event: LogEvent) {
        if (!isAddStory) return
        val eventName = event.eventName
        if (eventName == "friends_top_cell" || eventName == "hot_top_cell") {
            ExperimentManager.instance.imageLoader().prefetch(getAnchorView().avatar)
        }
    }

    /**
     * Drops null items, disabled cells and authors that AuthorUtils.canShow rejects. Tab 1 uses
     * homepage_hot and every other tab uses homepage_friends, and type 101 also calls
     * ISkylightMafService when that service is available.
     */
    fun reportSkylightEvent(type: Int, storyItem: StorySkylightItem?) {
        storyItem ?: return
        if (!isCellEnabled) return
        if (!AuthorUtils.canShow(storyItem.aweme.author)) return
        val postId = if (getTabType() == 1) {
            "homepage_hot"
        } else {
            "homepage_friends"
        }
        if (type == 101) {
            pluggableSpi(ISkylightMafService::class.java)?.onSkylightShown()
        }
        getSkylightEventTracker().track(type, storyItem.aweme.author, postId)
    }

    /**
     * With no payloads the item is fully rebound. A partial bind rebinds only when the first
     * payload is an enabled RemixFlag and is skipped for any other payload.
     */
    override fun onBindItemView(u: ListItem2, payloads: MutableList<Any?>) {
        val storyItem = u as StorySkylightItem
        super.onBindItemView(storyItem, payloads)
        if (payloads.isEmpty()) {
            bindStoryItem(storyItem)
        } else {
            val flag = ListUtils3.getOrNull(0, payloads)
            if (flag is RemixFlag && flag.isEnabled) {
                bindStoryItem(storyItem)
            }
        }
    }

    /**
     * followingPage selects which tab pair is tested. For example, with followingPage true, moving
     * to Following while HOME is selected resumes the cell. Leaving Following pauses it and, with
     * both active status gates on, tells the tracker.
     */
    fun handleTabChange(fromTab: String?, toTab: String?, followingPage: Boolean) {
        val shouldResume = if (followingPage) {
            TextUtils.equals(toTab, "Following") && getHomeTabAbility()?.isTabSelected("HOME") == true
        } else {
            TextUtils.equals(toTab, "HOME") && getHomeTabAbility()?.isTabSelected("Following") == true
        }
        if (shouldResume) {
            onResume(false)
        } else if (TextUtils.equals(fromTab, if (followingPage) "Following" else "HOME")) {
            onPause()
            if (ActiveStatusGate.isEnabled() && ActiveStatusConfig.isEnabled()) {
                getSkylightEventTracker().onTabPaused()
            }
        }
    }

    override fun getAuthorId(): String? = null

    /**
     * The lazy path casts to Int, so its factory must give a non-null Int. The non-lazy path
     * caches the first result even when it is -1.
     */
    fun getCachedTabType(): Int {
        if (featureFlag < 0) {
            return lazyFeedType!!.value as Int
        }
        return cachedTabType ?: getTabType().also { cachedTabType = it }
    }

    /**
     * On the non-lazy path the tracker comes from the authorFilter call on first use and is reused
     * after that.
     */
    fun getSkylightEventTracker(): LongPressTracker {
        if (featureFlag < 0) return lazyEventTracker!!.value as LongPressTracker
        return skylightEventTracker ?: ExperimentManager.instance.authorFilter().also { skylightEventTracker = it }
    }

    @Suppress("UNCHECKED_CAST")
    fun getDisposables(): MutableList<Subscription2> {
        if (featureFlag < 0) return lazyDisposables!!.value as MutableList<Subscription2>
        return disposables ?: mutableListOf<Subscription2>().also { disposables = it }
    }

    /**
     * True for tab 1 with HotTabExp or tab 0 with FriendsTabExp. The result is computed once and
     * cached, including a false result caused by an unresolved tab type.
     */
    val isCellEnabled: Boolean
        get() {
            if (featureFlag < 0) {
                return lazyHotFlag!!.value as Boolean
            }
            var cached = cachedCellEnabled
            if (cached == null) {
                val hot = HotTabExp.isEnabled() && getTabType() == 1
                val friends = FriendsTabExp.isEnabled() && getTabType() == 0
                cached = hot || friends
                cachedCellEnabled = cached
            }
            return cached
        }
}

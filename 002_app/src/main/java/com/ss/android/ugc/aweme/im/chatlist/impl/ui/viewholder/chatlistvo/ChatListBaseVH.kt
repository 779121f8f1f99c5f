/*
 * Binds one chat list cell. bind() records the previous and current list entries, unwraps the
 * payload, loads the avatar and registers the item with ChatListEngineHolder, then calls onBind
 * only when the payload changed and reports the bind time to metrics and SessionTimer. Child
 * views, styles, handlers and avatar load options come from lazy holders made per view holder, and
 * applyStyle resizes or recolors those views from a TextStyleConfig, skipping fields set to -1.
 * onAttach and onDetach form a pair: attach resolves and caches a lifecycle owner, observes it and
 * attaches the item key to the engine, and detach undoes both. Lifecycle callbacks keep the
 * resumed flag and re-enable long clicks on start, and handleMultiSelectClick consumes clicks
 * while the list is in multi-select mode.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityRecoveryFlag
import app.ui.ActivityTracker
import app.ui.AnimatableItem
import app.ui.AttrResolver
import app.ui.AvatarListenerInit
import app.ui.AvatarLoadOptionsInit
import app.ui.AvatarLoadState
import app.ui.AvatarPlaceholder
import app.ui.AvatarRequests
import app.ui.AvatarView
import app.ui.AvatarViewInit
import app.ui.BadgeViewInit
import app.ui.BaseChatListItem
import app.ui.BindPositionSwitch
import app.ui.BotChatListItem
import app.ui.ChatListCache
import app.ui.ChatListChecks
import app.ui.ChatListEngineHolder
import app.ui.ChatListEntrance
import app.ui.ChatListItemWithExtra
import app.ui.ChatListRichItem
import app.ui.ChatListSession
import app.ui.ChatListUtils
import app.ui.ChatListVisibility
import app.ui.ClickHandler
import app.ui.ClickInit
import app.ui.ContextUtils
import app.ui.ConversationPageKey
import app.ui.CopyLinkContext
import app.ui.DefaultStyleInit
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmojiSpanFactory
import app.ui.ExtraViewInit
import app.ui.FirstScreenItemIdentifier
import app.ui.FragmentFinder
import app.ui.HostActivity
import app.ui.ImEventTracker
import app.ui.ImMessageStore
import app.ui.ImageLoadListener
import app.ui.ImageLoader
import app.ui.ImageRequestLoader
import app.ui.ImageScaleType
import app.ui.ItemRenderer
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleOwnerConfig
import app.ui.LoadInfo
import app.ui.LongClickInit
import app.ui.MetricsFlag
import app.ui.MetricsSwitch
import app.ui.MonitorHolder
import app.ui.OverlayViewInit
import app.ui.PerfMetrics
import app.ui.PerfTracker
import app.ui.PerfTrackerInit
import app.ui.PostInit
import app.ui.PrivateMessageItem
import app.ui.ReportDimension
import app.ui.SelectDefaults
import app.ui.SelectHandler
import app.ui.SessionTimer
import app.ui.SpanClearExperiment
import app.ui.SubtitleViewInit
import app.ui.TextStyleConfig
import app.ui.TitleViewInit
import app.ui.TransitionHost
import app.ui.UrlModelConverter
import app.ui.UrlResAvatar
import app.ui.UrlStringAvatar
import app.ui.ViewDecorUtils
import app.ui.ViewPoster
import app.ui.ViewUtils
import app.ui.storeOrNull
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.findLifecycleOwner
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementAIServiceMonitor
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

/**
 * Base view holder for chat list cells. Shares avatar binding, styling,
 * multi-select handling and lifecycle observation across cell types.
 */
abstract class ChatListBaseVH<VO : ChatListItemWithExtra<*>, AH : ItemRenderer>(view: View) : RecyclerView.ViewHolder(view),
        DefaultLifecycleObserver, AnimatableItem<BaseChatListItem>, TransitionHost, FirstScreenItemIdentifier, GenericLifecycleObserver {

    /**
     * Read once per holder, so the metrics path chosen below stays fixed for this holder's
     * lifetime.
     */
    private val featureFlag = MetricsFlag.flag
    /**
     * Built only when the flag is negative; otherwise it stays null and the metrics getter creates
     * its own tracker instead.
     */
    private val metricsLazy: LazyValue<PerfTracker>? = if (featureFlag < 0) LazyFactory.create(
        PerfTrackerInit()
    ) else null
    private val sessionTimer: SessionTimer = SessionTimer.instance.value

    protected val defaultStyleLazy = LazyFactory.create(DefaultStyleInit(view))

    protected val avatarViewLazy = LazyFactory.create(AvatarViewInit(this))

    protected val extraViewLazy = LazyFactory.create(ExtraViewInit(this))

    protected val subtitleViewLazy = LazyFactory.create(SubtitleViewInit(this))

    protected val titleViewLazy = LazyFactory.create(TitleViewInit(this))

    private val overlayViewLazy = LazyFactory.create(OverlayViewInit(this))

    protected val badgeViewLazy =
        LazyFactory.create(BadgeViewInit(this))

    private val clickHandler: (VO) -> Unit = ClickHandler()

    private val selectHandler: (VO) -> Unit = SelectHandler()

    /**
     * Casts the lazily built default so that style can start from the same instance.
     */
    val defaultStyle: TextStyleConfig
        get() = defaultStyleLazy.value as TextStyleConfig

    /**
     * Starts as the default instance, so calling applyStyle with that same instance returns at
     * once because of the identity check.
     */
    protected var style: TextStyleConfig = defaultStyle

    /**
     * Starts at INIT and is reset to INIT on every avatar load in bindAvatar.
     */
    private var bindState: AvatarLoadState = AvatarLoadState.INIT

    private val avatarLoadOptionsLazy = LazyFactory.create(AvatarLoadOptionsInit(this))

    private val avatarListenerLazy = LazyFactory.create(AvatarListenerInit())

    var cachedActivity: HostActivity? = null

    /**
     * Looks up the activity from the item context on first access and caches it; a null result is
     * not cached, so the lookup repeats until an activity is found.
     */
    val activity: HostActivity?
        get() {
            var activity = cachedActivity
            if (activity == null) {
                activity = ContextUtils.findActivity(itemView.context)
                cachedActivity = activity
            }
            return activity
        }

    open val avatarView: AvatarView?
        get() = avatarViewLazy.value as AvatarView?

    val titleView: TuxTextView?
        get() = titleViewLazy.value as TuxTextView?

    val subtitleView: TuxTextView?
        get() = subtitleViewLazy.value as TuxTextView?

    var metrics: PerfTracker? = null
        get() {
            // A negative flag delegates to the lazy tracker; otherwise a PerfMetrics is created
            // once when the switch is on, and while it is off the field stays null and the switch
            // is checked again on each access.
            if (featureFlag < 0) {
                return metricsLazy?.value
            } else {
                field = field ?: if (MetricsSwitch.isEnabled()) PerfMetrics(0) else null
                return field
            }
        }

    /**
     * Updated by onBind when BindPositionSwitch is off and by bind when it is on.
     */
    private var position: Int = 0

    private var currentItem: VO? = null

    /**
     * Holds the entry from the bind before the latest one, because bind shifts currentData into
     * this field before replacing it.
     */
    private var previousData: BaseChatListItem? = null

    var currentData: BaseChatListItem? = null
        private set

    var attached = false
        private set

    var resumed = false
        private set

    /**
     * Held weakly so that a cached owner can still be released; onAttach resolves it again once
     * the reference is cleared.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner?>? = null

    private var enterAnimator: AnimatorSet? = null
    private var exitAnimator: AnimatorSet? = null

    init {
        // Runs PostInit after the item view's pending work, not during construction.
        ViewPoster.post(itemView, PostInit(itemView, this))

        ViewUtils.bindClickListener(ClickInit(this), itemView)
        itemView.setOnLongClickListener(LongClickInit(this))
    }

    override fun onSwipeProgress(progress: Float) {
        // noop
    }

    open fun getClickHandler(): ((VO) -> Unit)? {
        return clickHandler
    }

    open fun getSelectHandler(): ((VO) -> Unit)? {
        return selectHandler
    }

    /**
     * A LinkedHashMap keeps the insertion order of the parameters; tab_name is added only when the
     * DM cell switch is on and the page key is a ConversationPageKey with a tab type.
     */
    open fun buildTrackingParams(): Map<String, String> {
        return LinkedHashMap<String, String>().apply {
            if (CopyLinkContext.isDmCellEnabled()) {
                ((currentItem?.pageKey as? ConversationPageKey)?.tabType?.mobValue)?.let {
                    this["tab_name"] = it
                }
            }
        }
    }

    abstract fun getTrackingKey(): String

    // for first screen metrics statistics
    final override fun uniqueItemIdForFirstScreen(): String? = currentData?.itemUniqueId()?.takeIf { it.isNotEmpty() }

    /**
     * Runs only from bind when the payload differs from currentItem, so with BindPositionSwitch
     * off a rebind of an equal item leaves position unchanged.
     */
    open fun onBind(data: VO, position: Int) {
        if (!BindPositionSwitch.isEnabled()) {
            setPosition(position)
        }
        // When the theme attribute resolves to a color, the cell clears its own background and
        // elevation.
        val background = AttrResolver.resolveColor(R.attr.bx, itemView.context)
        if (background != null) {
            itemView.background = null
            ViewDecorUtils.setElevation(itemView, 0.0f)
        }
    }

    /**
     * Subclasses can override this; the default reuses the style's topMargin as the avatar size in
     * dp.
     */
    open fun getAvatarSize(style: TextStyleConfig): Int = style.topMargin

    /**
     * Each style field set to -1 is skipped. For example, a topMargin of 48 sets the avatar width
     * and height to round(convert(48)), while the title and subtitle keep their current settings
     * if their fields are -1.
     */
    override fun applyStyle(style: TextStyleConfig) {
        if (this.style === style) return
        this.style = style
        if (style.topMargin != -1) {
            avatarView?.layoutParams?.run {
                width = DimenUtils.round(DpConverter.convert(getAvatarSize(style)))
                height = DimenUtils.round(DpConverter.convert(getAvatarSize(style)))
            }
        }

        if (style.tuxFont != -1) {
            subtitleView?.setTuxFont(style.tuxFont)
        }

        if (style.paddingTop != -1) {
            subtitleView?.run { LJJJJL(style.paddingTop) }
        }

        if (style.paddingBottom != -1) {
            titleView?.setTuxFont(style.paddingBottom)
        }

        if (style.paddingEnd != -1) {
            titleView?.setTextColor(style.paddingEnd)
        }

        // The badge margin is changed only when the badge view exists and already has
        // MarginLayoutParams; otherwise nothing happens.
        if (style.textSize != -1 && badgeViewLazy.value != null) {
            ((badgeViewLazy.value as View?)?.takeIf { it.layoutParams is ViewGroup.MarginLayoutParams }?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = DimenUtils.round(DpConverter.convert(style.textSize)) }
        }
    }

    final override fun getEnterAnimator(): AnimatorSet? {
        return enterAnimator
    }

    final override fun setEnterAnimator(animatorSet: AnimatorSet?) {
        this.enterAnimator = animatorSet
    }

    final override fun getExitAnimator(): AnimatorSet? {
        return exitAnimator
    }

    final override fun setExitAnimator(animatorSet: AnimatorSet?) {
        this.exitAnimator = animatorSet
    }

    override fun onItemSelected(data: ChatListEntrance<*>) {
        // noop
    }

    override fun onItemDeselected(data: ChatListEntrance<*>) {
        // noop
    }

    /**
     * Delegates to the shared default handling so that subclasses overriding the select and
     * deselect hooks still get it.
     */
    override fun onSelectStateChanged(data: ChatListEntrance<*>) {
        SelectDefaults.onSelectStateChanged(this, data)
    }

    override fun getLoadInfo(): LoadInfo? {
        return null
    }

    override fun getAnimators(animateUp: Boolean): List<Animator>? {
        return null
    }

    open fun setPosition(position: Int) {
        this.position = position
    }

    fun bind(
        data: BaseChatListItem,
        position: Int
    ) {
        // previousData and currentData are set before the payload type is checked, so they change
        // even when the payload is not a ChatListItemWithExtra and nothing else is bound.
        previousData = currentData
        currentData = data
        if (BindPositionSwitch.isEnabled()) {
            setPosition(position)
        }
        val item = data.data
        if (item is ChatListItemWithExtra<*>) {
            // Logs the conversation load against the session id before any view work starts.
            ServiceManager.get().getService(IDMResourceLoadService::class.java)
                .acquire(ReportDimension.DIMENSION_UID, true)
                .log("conversation_load", item.extra.sessionId)
            // The start time is taken before bindAvatar, so the reported duration includes the
            // avatar request setup as well as onBind.
            val startTime = System.currentTimeMillis()
            metrics?.begin(getTrackingKey())
            @Suppress("UNCHECKED_CAST")
            val vo = item as VO
            bindAvatar(vo)
            val isPinnedItem = ChatListUtils.isPinned(data)
            // Only these three item types are attached to the engine, and each is cast to
            // ChatListRichItem to read its page key.
            if (vo is PrivateMessageItem || vo is ChatListSession || vo is BotChatListItem) {
                ChatListEngineHolder.get()
                    .attachItem(vo, (vo as ChatListRichItem).pageKey, isPinnedItem)
            }

            // Comparison uses equals, so an equal payload skips onBind and the timing report, but
            // the avatar check above has still run.
            if (vo != currentItem) {
                currentItem = vo
                onBind(vo, position)
                metrics?.end(System.currentTimeMillis() - startTime)
                SessionTimer.emit(System.currentTimeMillis() - startTime)
            }
        }
    }

    /**
     * Returns early when the avatar equals the one already bound and its load is complete or in
     * progress, so an unchanged avatar is not requested again.
     */
    open fun bindAvatar(data: VO) {
        if (data.avatar == currentItem?.avatar &&
            (bindState == AvatarLoadState.COMPLETE || bindState == AvatarLoadState.LOADING)
        ) {
            return
        }
        bindState = AvatarLoadState.INIT
        val result = data.avatar

        // Each avatar type builds its own request: resource URLs go through UrlModelConverter,
        // string URLs become a group request sized from style.topMargin, and anything else loads
        // the placeholder.
        if (result is UrlResAvatar) {
            val request = ImageLoader.load(UrlModelConverter.convert(result.urlRes))
            // Without an avatar view this returns, and no request is started.
            val view = avatarView ?: return
            request.into(view)
            request.placeholder(AvatarPlaceholder.placeholder())
            request.scaleType = ImageScaleType.SMALL
            ImageRequestLoader.load(request, "ChatListBaseVH:bindAvatar", avatarLoadOptionsLazy.value as ImageLoadListener)
        } else if (result is UrlStringAvatar) {
            val view = avatarView ?: return
            val request =
                AvatarRequests.createGroupRequest(
                    view,
                    result.urlString.orEmpty(),
                    DimenUtils.round(DpConverter.convert(style.topMargin)),
                    DimenUtils.round(DpConverter.convert(style.topMargin)),
                    AvatarPlaceholder.placeholder()
                )
            request.scaleType = ImageScaleType.SMALL
            ImageRequestLoader.load(request, "ChatListBaseVH:group", avatarLoadOptionsLazy.value as ImageLoadListener)
        } else {
            val request = ImageLoader.load(AvatarPlaceholder.placeholder())
            val view = avatarView ?: return
            request.into(view)
            request.scaleType = ImageScaleType.SMALL
            request.addListener(avatarLoadOptionsLazy.value as ImageLoadListener)
        }
    }

    // Consumes the click while the list is in multi-select mode
    fun handleMultiSelectClick(data: VO): Boolean {
        val entrance = currentData
        if (entrance is ChatListEntrance<*> && entrance.isInMultiSelectMode()) {
            if (entrance.enableSelect) {
                @Suppress("UNCHECKED_CAST")
                (entrance.onSelect as ((Any?) -> Unit)?)?.invoke(entrance)
                val action = if (entrance.isSelected()) "unselect" else "select"
                // Tracking happens only when the message store exists and holds the conversation;
                // the select callback above has run either way.
                ImMessageStore.storeOrNull()?.findConversation(data.extra.sessionId)?.let { conversation ->
                    val user = ChatListCache.getChatListCache().findUser(conversation, data.pageKey)
                    val chatType = ChatListUtils.getChatType(data)
                    val tabName: String? = (data.pageKey as? ConversationPageKey)?.tabType?.mobValue
                    val unreadCount = conversation.unreadCount
                    val conversationId = conversation.conversationId
                    val showStarIcon = (data as? ChatListRichItem)?.showStarIcon
                    val chatLabels = (data as? PrivateMessageItem)?.chatLabels
                    ImEventTracker.trackSelect(
                        chatType, tabName, conversationId, user, action, unreadCount,
                        ImEventTracker.buildLabelParams(showStarIcon, chatLabels, null), null
                    )
                }
            }
            // Returns true in multi-select mode even when selection is disabled, so the click is
            // consumed without running the normal click handling.
            return true
        }
        return false
    }

    // calls while this item attached to the window
    override fun onAttach() {
        this.attached = true
        // The owner is resolved only when no cached owner is still reachable; the weak reference
        // is then replaced.
        var lifecycleOwner: LifecycleOwner? = lifecycleOwnerRef?.get()
        if (lifecycleOwner == null) {
            // The config chooses between a fragment lookup and the view tree owner, and the view
            // tree lookup falls back to the host activity.
            lifecycleOwner = if (LifecycleOwnerConfig.useFragmentFinder()) {
                FragmentFinder.find(itemView)
            } else {
                itemView.findLifecycleOwner() ?: activity
            }
            lifecycleOwnerRef = WeakReference(lifecycleOwner)
        }

        // Adding the same observer again is a no-op in the lifecycle library, so repeated attaches
        // do not register it twice.
        lifecycleOwner?.lifecycle?.addObserver(this)

        val chatListCache = ChatListCache.getChatListCache()
        // The key is attached here and detached in onDetach; items without a key are skipped in
        // both.
        currentItem?.key?.let {
            ChatListEngineHolder.get().attachKey(chatListCache.configProvider, it)
        }
        ChatListVisibility.isVisible = true

        // An empty session id is reported when no item has been bound yet.
        MonitorHolder.instance.value
            ?.onCellShown(System.currentTimeMillis(), currentItem?.extra?.sessionId ?: "")
        val tabType: FilterTabType? = (currentItem?.pageKey as? ConversationPageKey)?.tabType
        CopyLinkContext.trackCellShow(tabType, "dm_cell_show")
    }

    // calls while this item removed from the window
    override fun onDetach() {
        this.attached = false
        // Uses the cached owner, so removal targets the same lifecycle the observer was added to,
        // if it is still reachable.
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        val chatListCache = ChatListCache.getChatListCache()
        currentItem?.key?.let {
            ChatListEngineHolder.get().detachKey(chatListCache.configProvider, it)
        }
    }

    // #BEGIN TuxTextView ClearSpan Utility Functions
    fun clearTuxView() {
        // Does nothing unless the span-clear experiment is on, and only the title view is cleared.
        if (!SpanClearExperiment.isEnabled()) {
            return
        }
        titleView?.let {
            EmojiSpanFactory.clear(it)
        }
    }
    // #END TuxTextView ClearSpan Utility Functions

    // Falls back to the tracked top activity when the context's activity is missing or destroyed
    fun findActivity(): HostActivity? {
        // Unlike the activity property, this result is not cached, and it is passed to
        // ChatListChecks before any fallback.
        val activity = ContextUtils.findActivity(itemView.context)
        ChatListChecks.checkActivity(activity)
        // Recovery applies only in mode 1 and only when the context activity is null or destroyed;
        // the top activity is used only if it is a HostActivity.
        if ((ActivityRecoveryFlag.mode.value as Number).toInt() == 1 && (activity == null || activity.isDestroyed)) {
            val topActivity = ActivityTracker.activityHolder()?.activity
            if (topActivity is HostActivity) {
                return topActivity
            }
        }
        return activity
    }

    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Long clicks are enabled again every time the owner reaches the started state.
        itemView.isLongClickable = true
    }

    /**
     * The resumed flag follows the observed owner's resume and pause events while this holder is
     * attached.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}

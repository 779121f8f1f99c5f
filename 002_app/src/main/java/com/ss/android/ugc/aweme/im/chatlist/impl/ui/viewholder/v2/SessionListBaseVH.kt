package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import common.ActivityGuard
import common.ActivityProvider
import common.ActivityResolver
import common.AttrResolver
import common.AvatarPlaceholders
import common.AvatarResource
import app.ui.BaseChatListItem
import app.ui.BaseSessionItem
import common.BindCostMonitor
import common.BindOptimization
import common.BotChatItemModel
import app.ui.BotChatSessionVOWrapper
import common.ChatItemBindable
import common.ChatItemBindableDefaults
import common.ChatItemModel
import common.ChatItemModels
import common.ChatLabel
import app.ui.ChatListCache
import app.ui.ChatListEngineHolder
import app.ui.ChatListKey
import app.ui.ChatPageNameUtil
import common.ClickHelper
import app.ui.ContentType
import common.Conversation
import app.ui.ConversationId
import app.ui.ConversationPageKey
import app.ui.DMResourceHandle
import common.DMResourceLoadServices
import common.DMResourceMonitors
import app.ui.DefaultChatListKey
import app.ui.DpConverter
import app.ui.FirstScreenItemIdentifier
import app.ui.FragmentFinder
import common.GroupChatItemModel
import common.GroupChatSessionVOWrapper
import common.HostActivity
import app.ui.ImBizType
import app.ui.ImEventTracker
import app.ui.ImMessageStore
import common.ImageLoadHelper
import app.ui.ImageLoadListener
import common.ImageLoader
import common.ImageRequest
import app.ui.ImageScaleType
import app.ui.InboxChatListUtils
import common.InboxFirstScreenState
import common.InboxTabReporter
import common.ItemExtension
import common.ItemLongClickListener
import app.ui.ItemRenderer
import common.LazyFactory
import common.LazyValue
import app.ui.LifecycleDispatcher
import common.LifecycleOwnerFlags
import common.LoadState
import common.MathUtils
import common.MiddleViewVO
import common.MultiSelectChatListItem
import common.NoneRightOperation
import common.PerfConfig
import common.PerfFlags
import common.PerfTracker
import common.PerfTrackerHolder
import common.PlaceholderContentType
import app.ui.ReportDimension
import common.RightViewVO
import common.ServiceLocator
import common.SessionAvatarView
import common.SingleChatItemModel
import app.ui.SingleChatSessionVOWrapper
import common.StarrableSessionVO
import common.StringAvatarLoader
import common.TextFixFlags
import common.TextViewFixer
import common.TopActivityFallbackSetting
import app.ui.TransitionHost
import common.UnifiedStyleConfig
import app.ui.UrlModelConverter
import app.ui.ViewAlphaUtils
import app.ui.ViewPoster
import callbacks.ItemClickListener
import callbacks.ItemViewRunnable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.findViewLifecycleOwner
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementAIServiceMonitor
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import online.lihon.tiktok.R

@Suppress("UNCHECKED_CAST")
abstract class SessionListBaseVH<VO : BaseSessionItem, AH : ItemRenderer>(
    view: View
) : RecyclerView.ViewHolder(view),
    DefaultLifecycleObserver,
    ChatItemBindable<BaseChatListItem>, TransitionHost, FirstScreenItemIdentifier,
    GenericLifecycleObserver {

    @JvmField
    var perfTrackerHolder: PerfTrackerHolder? = null

    @JvmField
    var inAnimatorSet: AnimatorSet? = null

    @JvmField
    var outAnimatorSet: AnimatorSet? = null

    @JvmField
    var boundPosition: Int = 0

    @JvmField
    var cachedActivity: HostActivity? = null

    @JvmField
    var isAttached: Boolean = false

    @JvmField
    var resumed: Boolean = false

    @JvmField
    var vm: VO? = null

    @JvmField
    var previousItem: BaseChatListItem? = null

    @JvmField
    var currentItem: BaseChatListItem? = null

    @JvmField
    var viewLifecycleOwner: WeakReference<LifecycleOwner>? = null

    @JvmField
    val perfTrackerMode: Int = PerfConfig.TRACKER_MODE

    // a negative mode reads the tracker from a lazy value instead of the cached holder
    @JvmField
    val perfTrackerLazy: LazyValue<*>? =
        if (perfTrackerMode < 0) LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(24)) else null

    @JvmField
    val bindCostMonitor: BindCostMonitor = BindCostMonitor.instance.value

    @JvmField
    val styleConfigLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(view, 1437))

    @JvmField
    val avatarViewLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1435))

    @JvmField
    val extraViewLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1434))

    @JvmField
    val titleViewLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1441))

    @JvmField
    val contentViewLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1440))

    @JvmField
    val extraIconLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1439))

    @JvmField
    val infoViewLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1436))

    @JvmField
    val secondaryAction: AFwS220S0000000_40_I1 = AFwS220S0000000_40_I1.`get$arr$`(181)

    @JvmField
    val primaryAction: AFwS220S0000000_40_I1 = AFwS220S0000000_40_I1.`get$arr$`(180)

    @JvmField
    var currentStyleConfig: UnifiedStyleConfig = getStyleConfig()

    @JvmField
    var avatarLoadState: LoadState = LoadState.INIT

    @JvmField
    val avatarLoadListenerLazy: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1438))

    @JvmField
    val deferredValue: LazyValue<*> = LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(23))

    init {
        val itemView = this.itemView
        ViewPoster.post(itemView, ItemViewRunnable(itemView, this, 24))
        ClickHelper.setOnClickListener(ItemClickListener(this, 12), this.itemView)
        this.itemView.setOnLongClickListener(ItemLongClickListener(this))
    }

    final override fun getOutAnimatorSet(): AnimatorSet? {
        return outAnimatorSet
    }

    fun applyContentTextFix() {
        if (!TextFixFlags.isEnabled()) {
            return
        }
        val view = getContentView()
        if (view != null) {
            TextViewFixer.fix(view)
        }
    }

    /**
     * Falls back to the top activity when the item's own activity is missing or destroyed.
     */
    fun resolveActivity(): HostActivity? {
        val activity = ActivityResolver.resolve(itemView.context)
        ActivityGuard.check(activity)
        if ((TopActivityFallbackSetting.lazyValue.value as Number).toInt() == 1 && (activity == null || activity.isDestroyed)) {
            val top: Activity? = ActivityProvider.getTopActivity()
            if (top is HostActivity) {
                return top
            }
        }
        return activity
    }

    fun getActivity(): HostActivity? {
        var activity = cachedActivity
        if (activity == null) {
            activity = ActivityResolver.resolve(itemView.context)
            cachedActivity = activity
        }
        return activity
    }

    open fun buildEventParams(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (InboxTabReporter.isEnabled()) {
            val tabType: FilterTabType? = (vm?.pageKey as? ConversationPageKey)?.tabType
            val mobValue = tabType?.mobValue
            if (mobValue != null) {
                map["tab_name"] = mobValue
            }
        }
        return map
    }

    open fun getPrimaryAction(): (VO) -> Unit {
        return primaryAction as (VO) -> Unit
    }

    override fun onAttach() {
        isAttached = true
        var owner: LifecycleOwner? = viewLifecycleOwner?.get()
        if (owner == null) {
            owner = if (LifecycleOwnerFlags.useViewTreeOwner()) {
                FragmentFinder.find(itemView)
            } else {
                findViewLifecycleOwner(itemView) ?: getActivity()
            }
            //缓存解析出来的LifecycleOwner
            viewLifecycleOwner = WeakReference<LifecycleOwner>(owner)
        }
        owner?.lifecycle?.addObserver(this)

        val cache: ChatListCache = InboxChatListUtils.getCache()
        val key = chatListKeyOf(vm)
        if (key != null) {
            val engine: IChatListEngine = ChatListEngineHolder.get()
            engine.onSessionAttach(cache.configProvider(), key)
        }
        InboxFirstScreenState.cellShown = true
        val monitor: IDMResourceManagementAIServiceMonitor? = DMResourceMonitors.monitor.value
        if (monitor != null) {
            monitor.recordShow(System.currentTimeMillis(), vm?.sessionId ?: "")
        }
        val tabType: FilterTabType? = (vm?.pageKey as? ConversationPageKey)?.tabType
        InboxTabReporter.report(tabType, "dm_cell_show")
    }

    override fun onDetach() {
        isAttached = false
        viewLifecycleOwner?.get()?.lifecycle?.removeObserver(this)
        val cache: ChatListCache = InboxChatListUtils.getCache()
        val key = chatListKeyOf(vm)
        if (key != null) {
            val engine: IChatListEngine = ChatListEngineHolder.get()
            engine.onSessionDetach(cache.configProvider(), key)
        }
    }

    open fun getSecondaryAction(): (VO) -> Unit {
        return secondaryAction as (VO) -> Unit
    }

    fun getStyleConfig(): UnifiedStyleConfig {
        return styleConfigLazy.value as UnifiedStyleConfig
    }

    fun getContentView(): TuxTextView? {
        return contentViewLazy.value as TuxTextView?
    }

    final override fun getInAnimatorSet(): AnimatorSet? {
        return inAnimatorSet
    }

    fun getTitleView(): TuxTextView? {
        return titleViewLazy.value as TuxTextView?
    }

    final override fun uniqueItemIdForFirstScreen(): String? {
        val itemId = currentItem?.itemUniqueId()
        return itemId?.takeIf { it.isNotEmpty() }
    }

    open fun getAvatarView(): SessionAvatarView? {
        return avatarViewLazy.value as SessionAvatarView?
    }

    override fun onMultiClick(item: MultiSelectChatListItem<*>) {
        ChatItemBindableDefaults.onMultiClick(this, item)
    }

    final override fun setInAnimatorSet(set: AnimatorSet?) {
        inAnimatorSet = set
    }

    final override fun setOutAnimatorSet(set: AnimatorSet?) {
        outAnimatorSet = set
    }

    /**
     * 绑定头像，avatar 相同且已在加载或加载完成时不会重复绑定
     */
    open fun bindAvatar(vo: VO) {
        if (vo.avatar == vm?.avatar) {
            val state = avatarLoadState
            if (state == LoadState.COMPLETE || state == LoadState.LOADING) {
                return
            }
        }
        avatarLoadState = LoadState.INIT
        val avatar = vo.avatar
        if (avatar is UrlModel) {
            val request: ImageRequest = ImageLoader.load(UrlModelConverter.convert(avatar))
            val avatarView = getAvatarView() ?: return
            request.into(avatarView)
            request.placeholder(AvatarPlaceholders.defaultAvatar.value)
            request.scaleType = ImageScaleType.SMALL
            ImageLoadHelper.load(
                request, "SessionRefactor-SessionListBaseVH:bindAvatar",
                avatarLoadListenerLazy.value as ImageLoadListener?, false, null, null, null, 60
            )
            return
        }
        if (avatar is AvatarResource) {
            val request: ImageRequest = ImageLoader.load(avatar)
            val avatarView = getAvatarView() ?: return
            request.into(avatarView)
            request.placeholder(AvatarPlaceholders.defaultAvatar.value)
            request.scaleType = ImageScaleType.SMALL
            ImageLoadHelper.load(
                request, "SessionRefactor-SessionListBaseVH:bindAvatar",
                avatarLoadListenerLazy.value as ImageLoadListener?, false, null, null, null, 60
            )
            return
        }
        if (avatar is String) {
            val avatarView = getAvatarView() ?: return
            val width = MathUtils.roundToInt(DpConverter.toPx(currentStyleConfig.customDefaultAvatarSize))
            val height = MathUtils.roundToInt(DpConverter.toPx(currentStyleConfig.customDefaultAvatarSize))
            val request: ImageRequest = StringAvatarLoader.loadSized(
                avatarView, avatar, width, height,
                AvatarPlaceholders.defaultAvatar.value
            )
            request.scaleType = ImageScaleType.SMALL
            ImageLoadHelper.load(
                request, "SessionRefactor-SessionListBaseVH:group",
                avatarLoadListenerLazy.value as ImageLoadListener?, false, null, null, null, 60
            )
            return
        }
        val request: ImageRequest = ImageLoader.load(AvatarPlaceholders.defaultAvatar.value)
        val avatarView = getAvatarView() ?: return
        request.into(avatarView)
        request.scaleType = ImageScaleType.SMALL
        request.submit(avatarLoadListenerLazy.value as ImageLoadListener?)
    }

    open fun updateBoundPosition(position: Int) {
        boundPosition = position
    }

    /**
     * 多选模式下处理点击并上报，返回是否已处理
     */
    fun handleMultiSelectProcess(vo: VO): Boolean {
        val item = currentItem
        if (item is MultiSelectChatListItem<*> && item.isInMultiSelectMode) {
            if (item.enableSelect) {
                (item.onSelect as ((Any?) -> Unit)?)?.invoke(item)
                val action = if (item.isSelected) "unselect" else "select"
                val store = ServiceLocator.get(ImMessageStore.Companion)
                if (store != null) {
                    val conversation: Conversation? = store.findConversation(vo.sessionId)
                    if (conversation != null) {
                        val user: IMUser? = InboxChatListUtils.getCache().getConversationUser(conversation, vo.pageKey)
                        val pageName = ChatPageNameUtil.pageName(vo)
                        val mobValue = (vo.pageKey as? ConversationPageKey)?.tabType?.mobValue
                        val unreadCount = conversation.unreadCount
                        val conversationId = conversation.conversationId
                        val showStar = (vo as? StarrableSessionVO)?.showStarIcon
                        val labels: List<ChatLabel>? = (vo as? SingleChatSessionVOWrapper)?.chatLabels
                        ImEventTracker.sendMultiselectUser(
                            pageName, mobValue, conversationId, user, action, unreadCount,
                            ImEventTracker.buildRelationTags(showStar, labels, null), null
                        )
                    }
                }
            }
            return true
        }
        return false
    }

    override fun applyStyleConfig(config: UnifiedStyleConfig) {
        if (currentStyleConfig === config) return
        currentStyleConfig = config
        //头像
        if (config.customDefaultAvatarSize != -1) {
            val view: View? = getAvatarView()
            val params = view?.layoutParams
            if (params != null) {
                params.width = MathUtils.roundToInt(DpConverter.toPx(resolveSize(config)))
                params.height = MathUtils.roundToInt(DpConverter.toPx(resolveSize(config)))
            }
        }
        //title
        if (config.nickNameTextTypeFace != -1) {
            getTitleView()?.setTuxFont(config.nickNameTextTypeFace)
        }
        if (config.nickNameTextColor != -1) {
            getTitleView()?.LJJJJL(config.nickNameTextColor)
        }
        if (config.bottomTextTypeFace != -1) {
            getContentView()?.setTuxFont(config.bottomTextTypeFace)
        }
        if (config.bottomTextColor != -1) {
            getContentView()?.setTextColor(config.bottomTextColor)
        }
        //info
        if (config.infoMarginTop != -1 && infoViewLazy.value != null) {
            val infoView = infoViewLazy.value as View?
            if (infoView?.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = (infoViewLazy.value as View?)?.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.topMargin = MathUtils.roundToInt(DpConverter.toPx(config.infoMarginTop))
                }
            }
        }
    }

    open fun resolveSize(config: UnifiedStyleConfig): Int {
        return config.customDefaultAvatarSize
    }

    override fun onPause(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchPause(this, owner)
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchResume(this, owner)
        resumed = true
    }

    final override fun onStart(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchStart(this, owner)
        this.itemView.isLongClickable = true
    }

    open fun bindPosition(vo: VO, position: Int) {
        if (!BindOptimization.isEnabled()) {
            updateBoundPosition(position)
        }
        val attr = AttrResolver.resolve(R.attr.bx, itemView.context)
        if (attr != null) {
            itemView.background = null
            ViewAlphaUtils.setAlpha(itemView, 0f)
        }
    }

    fun bindVH(item: BaseChatListItem, position: Int) {
        previousItem = currentItem
        currentItem = item
        if (BindOptimization.isEnabled()) {
            updateBoundPosition(position)
        }
        val vo = item.payload()
        if (vo is BaseSessionItem) {
            val service: IDMResourceLoadService? = DMResourceLoadServices.get()
            if (service != null) {
                val handle: DMResourceHandle? = service.getTracker(ReportDimension.DIMENSION_UID, true)
                handle?.mark("conversation_load", vo.sessionId)
            }
            val begin = System.currentTimeMillis()
            getPerfTracker()?.onBindStart(sourceName())
            bindAvatar(vo as VO)
            val cache: ChatListCache = InboxChatListUtils.getCache()
            if (vo is SingleChatSessionVOWrapper) {
                val model: ChatItemModel? = ChatItemModels.find(vo)
                if (model is SingleChatItemModel) {
                    val engine: IChatListEngine = ChatListEngineHolder.get()
                    val key = cache.listModel?.config?.key
                    engine.updateItem(model, key, vo.isSnapshot)
                    vo.lightInteractionEntryConf = model.lightInteractionEntryConf
                    vo.hasStreakReminderInlineMsg = model.hasStreakReminderInlineMsg
                    val middleViewVO: MiddleViewVO? = vo.middleViewVO
                    vo.middleViewVO = if (middleViewVO != null) {
                        val contentType: ContentType = model.voContentType
                            ?: vo.middleViewVO?.contentType
                            ?: PlaceholderContentType("", "no_content")
                        val timestamp = model.timestamp
                        middleViewVO.copy(
                            middleViewVO.sessionId, middleViewVO.title,
                            middleViewVO.showVerifyIcon, middleViewVO.chatStatus, contentType, timestamp,
                            middleViewVO.sessionUnreadViewState, middleViewVO.chatHint
                        )
                    } else {
                        null
                    }
                    val rightViewVO: RightViewVO? = vo.rightViewVO
                    vo.rightViewVO = if (rightViewVO != null) {
                        val operationType: VORightOperationType = model.rightOperationType
                            ?: vo.rightViewVO?.rightOperationType
                            ?: NoneRightOperation
                        rightViewVO.copy(operationType)
                    } else {
                        null
                    }
                }
            } else if (vo is GroupChatSessionVOWrapper) {
                val model: ChatItemModel? = ChatItemModels.find(vo)
                if (model is GroupChatItemModel) {
                    val engine: IChatListEngine = ChatListEngineHolder.get()
                    val key = cache.listModel?.config?.key
                    engine.updateItem(model, key, vo.isSnapshot)
                    vo.lightInteractionEntryConf = model.lightInteractionEntryConf
                    val middleViewVO: MiddleViewVO? = vo.middleViewVO
                    vo.middleViewVO = if (middleViewVO != null) {
                        val contentType: ContentType = model.voContentType
                            ?: vo.middleViewVO?.contentType
                            ?: PlaceholderContentType("", "no_content")
                        val timestamp = model.timestamp
                        middleViewVO.copy(
                            middleViewVO.sessionId, middleViewVO.title,
                            middleViewVO.showVerifyIcon, middleViewVO.chatStatus, contentType, timestamp,
                            middleViewVO.sessionUnreadViewState, middleViewVO.chatHint
                        )
                    } else {
                        null
                    }
                    val rightViewVO: RightViewVO? = vo.rightViewVO
                    vo.rightViewVO = if (rightViewVO != null) {
                        val operationType: VORightOperationType = model.rightOperationType
                            ?: vo.rightViewVO?.rightOperationType
                            ?: NoneRightOperation
                        rightViewVO.copy(operationType)
                    } else {
                        null
                    }
                }
            } else if (vo is BotChatSessionVOWrapper) {
                val model: ChatItemModel? = ChatItemModels.find(vo)
                if (model is BotChatItemModel) {
                    val engine: IChatListEngine = ChatListEngineHolder.get()
                    val key = cache.listModel?.config?.key
                    engine.updateItem(model, key, vo.isSnapshot)
                    val middleViewVO: MiddleViewVO? = vo.middleViewVO
                    vo.middleViewVO = if (middleViewVO != null) {
                        val contentType: ContentType = model.voContentType
                            ?: vo.middleViewVO?.contentType
                            ?: PlaceholderContentType("", "no_content")
                        val timestamp = model.timestamp
                        middleViewVO.copy(
                            middleViewVO.sessionId, middleViewVO.title,
                            middleViewVO.showVerifyIcon, middleViewVO.chatStatus, contentType, timestamp,
                            middleViewVO.sessionUnreadViewState, middleViewVO.chatHint
                        )
                    } else {
                        null
                    }
                    val rightViewVO: RightViewVO? = vo.rightViewVO
                    vo.rightViewVO = if (rightViewVO != null) {
                        val operationType: VORightOperationType = model.rightOperationType
                            ?: vo.rightViewVO?.rightOperationType
                            ?: NoneRightOperation
                        rightViewVO.copy(operationType)
                    } else {
                        null
                    }
                }
            }
            if (vo != vm) {
                vm = vo as VO
                bindPosition(vo, position)
                getPerfTracker()?.recordDuration(System.currentTimeMillis() - begin)
                BindCostMonitor.record(System.currentTimeMillis() - begin)
            }
        }
    }

    override fun onSlideProgress(progress: Float) {}

    override fun onSelectStateChanged(item: MultiSelectChatListItem<*>) {}

    override fun createAnimators(show: Boolean): List<Animator>? {
        return null
    }

    override fun getItemExtension(): ItemExtension? {
        return null
    }

    final override fun onCreate(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchCreate(this, owner)
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchDestroy(this, owner)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onStop(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchStop(this, owner)
    }

    fun getPerfTracker(): PerfTracker? {
        if (perfTrackerMode < 0) {
            return perfTrackerLazy?.value as PerfTracker?
        }
        var tracker = perfTrackerHolder
        if (tracker == null) {
            tracker = if (PerfFlags.isEnabled()) PerfTrackerHolder(0) else null
            perfTrackerHolder = tracker
        }
        return tracker
    }

    override fun onSelectModeChanged(item: MultiSelectChatListItem<*>) {}

    abstract fun sourceName(): String

    companion object {
        @JvmStatic
        fun chatListKeyOf(vo: BaseSessionItem?): ChatListKey? {
            var key: ChatListKey? = null
            if (vo != null) {
                val type = vo.sessionType
                if (type != null) {
                    if (type == 0 || type == 3) {
                        return ConversationId(ImBizType.TIKTOK_SOCIAL_IM, vo.sessionId)
                    }
                    if (type == 2) {
                        key = DefaultChatListKey
                    }
                }
            }
            return key
        }
    }
}

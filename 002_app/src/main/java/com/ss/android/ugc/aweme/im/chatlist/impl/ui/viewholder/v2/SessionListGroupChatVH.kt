/*
 * Group-chat row holder that binds a ChatSessionViewData into an inflated row: the avatar,
 * public-group badge, priority/active-status indicator, unread state, hint text and a right-side
 * widget chosen by the row's right operation type. Its helpers are resolved on demand.
 * lazyInitFlag picks one of two creation modes: with a negative value LazyFactory instances build
 * them, and otherwise nullable fields are filled on first use. Either way, each helper is created
 * once per holder and reused across rebinds. Binding fills one shared ActiveStatusRequest,
 * prepares and reports it, and refreshes the status indicator. The unbind listener undoes the
 * light-interaction view that bindRightView adds to the camera container.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ActiveStatusManager
import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene2
import helpers.ActiveStatusTracker
import app.ui.ActivityStatusChecker
import app.ui.ActivityStatusConverter
import app.ui.ActivityStatusText
import helpers.AnalyticsHub
import app.ui.AvatarCallback2
import app.ui.AvatarFrameLayout
import app.ui.AvatarImageView
import app.ui.AvatarLoadOptions
import app.ui.BaseChatListItem
import app.ui.BaseSessionItem
import app.ui.CheckableView2
import app.ui.ChatGroupCache
import app.ui.ChatItem3
import app.ui.ChatItemViewHolder
import app.ui.ChatListMapper
import app.ui.ChatPageNameUtil
import app.ui.ChatSessionInfo2
import app.ui.ChatSessionViewData
import app.ui.ConversationStatusHelper
import app.ui.CoroutineContextFactory
import helpers.CoroutineScopeFactory
import app.ui.CurrentUserProvider
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.EventName2
import app.ui.FeatureFlags52
import app.ui.GroupChatSessionEntranceWrapper
import app.ui.GroupFakeWriteConfig
import app.ui.ItemRendererHolder
import helpers.JobFactory
import app.ui.LayoutInflater3
import helpers.LazyFactory
import helpers.LazyValue
import app.ui.LightInteractionConverter
import app.ui.LightInteractionType
import app.ui.ListBindable
import app.ui.ListHost
import app.ui.ListItem2
import app.ui.PriorityIcon
import app.ui.RightDowngradeOperation
import app.ui.RightStatusOperation
import app.ui.StatusController
import helpers.StatusIndicator
import app.ui.StatusViewFactory2
import app.ui.StringUtils4
import app.ui.TextBuilder
import app.ui.TextStyleConfig2
import app.ui.ViewPaddingUtils
import helpers.ViewUtils
import app.ui.ViewVisibility3
import app.ui.VORightOperationA
import app.ui.VORightOperationC
import com.bytedance.ies.im.core.api.experiment.GroupFakeWriteExperimentData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.aweme.services.findSAFExpLifecycleOwner
import online.lihon.tiktok.R

open class SessionListGroupChatVH(
    view: View
) : SessionListIMBaseVH<ChatItem3, ItemRendererHolder>(view), ListBindable<GroupChatSessionEntranceWrapper>, ListHost {

    /**
     * Lets callers build the row from only its parent: the layout is inflated with the parent's
     * inflater and context.
     */
    constructor(group: ViewGroup) : this(
        LayoutInflater3.inflate(
            ViewUtils.getLayoutInflater(group.context),
            R.layout.cqu,
            group,
            false
        )
    )

    /**
     * Used only when flagValue is not negative; updateStatusView fills it on first call and only
     * updates it on later calls.
     */
    private var statusController: StatusController? = null
    private var cachedContentWrapper: ChatItemViewHolder<ChatSessionViewData>? = null
    /**
     * Filled on the first successful lookup in applyMargins; while findViewById returns null the
     * lookup is repeated on every call.
     */
    private var avatarFrame : AvatarFrameLayout? = null

    // A negative flag selects lazy creation of the cached helpers
    private val flagValue = FeatureFlags52.lazyInitFlag

    /**
     * Called from the init block, so it runs during construction. A subclass override runs before
     * that subclass's own property initializers and must not rely on them.
     */
    open fun initLayout(view: View) {
        val inflater = ViewUtils.getLayoutInflater(view.context)
        ViewUtils.inflate(
            R.layout.cqv,
            inflater,
            itemView.findViewById<ViewGroup>(R.id.vy6),
        )
    }

    /**
     * Each lookup is nullable because findViewById yields null when the inflated layout lacks the
     * id. LazyFactory runs the lookup at most once per holder.
     */
    private val priorityIcon: LazyValue<PriorityIcon?> = LazyFactory.create { itemView.findViewById(R.id.ir5) }
    private val publicGroupBadge: LazyValue<View?> = LazyFactory.create { itemView.findViewById(R.id.wsb) }

    private val tintIcon: LazyValue<TuxIconView?> = LazyFactory.create { itemView.findViewById(R.id.wsw) }
    /**
     * Inflated with a null parent, so the view gets no layout params from a parent until someone
     * adds it to one.
     */
    private val extraView: LazyValue<View> = LazyFactory.create {
        val view = ViewUtils.getLayoutInflater(itemView.context).inflate(
            R.layout.c9c,
            null,
        )
        view
    }
    private val lazyContentWrapper = if (flagValue < 0) LazyFactory.create {
        ChatItemViewHolder<ChatSessionViewData>(itemView)
    } else null

    private val lazyHelper: LazyValue<CheckableView2> = LazyFactory.create { CheckableView2(this) }
    final override fun getHelper(): CheckableView2 = lazyHelper.value

    /**
     * Memoizes the superclass's list on first access, so later calls never see changes in what
     * super.getPrimaryViews would return; the same holds for getSecondaryViews.
     */
    private val primaryViewList: LazyValue<List<View>> = LazyFactory.create { super.getPrimaryViews() }
    final override fun getPrimaryViews(): List<View> = primaryViewList.value

    private val secondaryViewList: LazyValue<List<View>> = LazyFactory.create { super.getSecondaryViews() }
    final override fun getSecondaryViews(): List<View> = secondaryViewList.value

    /**
     * Non-null only in lazy mode. This path passes true as the second argument to
     * StatusViewFactory2.create, while the non-lazy path in updateStatusView passes false.
     */
    private val statusViewLazy: LazyValue<StatusIndicator?>? = if (flagValue < 0) LazyFactory.create {
        StatusViewFactory2.create(priorityIcon.value, true)
    } else null

    private var eventParams: ActiveStatusRequest? = null
    /**
     * enterFrom is resolved once, when the request is first built. It comes from lifecycleHelper's
     * page name, otherwise from the bound list item's payload when that is a BaseSessionItem,
     * otherwise "notification_page". Later rebinds to other sessions keep that first value.
     */
    private val lazyEventParams: LazyValue<ActiveStatusRequest>? = if (flagValue < 0) LazyFactory.create {
        // Falls back to the activity when no scene lifecycle owner is found for itemView.
        val sceneLifecycle = findSAFExpLifecycleOwner(itemView, activity) ?: activity
        ActiveStatusRequest(sceneLifecycle).also {
            it.setScene(ActiveStatusScene2.CHAT_CELL)
            it.enterFrom = lifecycleHelper?.let { i ->
                ChatPageNameUtil.getPageName(i)
            } ?: (boundListItem?.getPayload() as? BaseSessionItem)?.let { i ->
                ChatPageNameUtil.getPageName(i)
            } ?: "notification_page"
            it.pageName = "chat_room"
        }
    } else null

    /**
     * Returns the same request instance on every call in both modes. Callers mutate its fields in
     * place, so every bind overwrites what the previous bind set.
     */
    fun getEventParams(): ActiveStatusRequest {
        val ret = if (flagValue < 0) {
            lazyEventParams!!.value
        } else {
            eventParams ?: let {
                val sceneLifecycle = findSAFExpLifecycleOwner(itemView, activity) ?: activity
                ActiveStatusRequest(sceneLifecycle).also {
                    it.setScene(ActiveStatusScene2.CHAT_CELL)
                    it.enterFrom = lifecycleHelper?.let { i ->
                        ChatPageNameUtil.getPageName(i)
                    } ?: (boundListItem?.getPayload() as? BaseSessionItem)?.let { i ->
                        ChatPageNameUtil.getPageName(i)
                    } ?: "notification_page"
                    it.pageName = "chat_room"
                }.apply {
                    eventParams = this
                }
            }
        }
        return ret
    }

    final override fun getExtraView(): View = extraView.value

    /**
     * Maps the bound session to a conversation and passes it, with the inbox-selection state and
     * snapshot flag, to ConversationStatusHelper. Nothing happens when lifecycleHelper or the
     * mapped conversation is null.
     */
    override fun onAttach() {
        super.onAttach()
        lifecycleHelper?.let {
            ChatListMapper.toConversation(it)
        }?.also {
            ConversationStatusHelper.onSessionAttached(
                it,
                isInboxSelected(),
                aiLivePhotoApi,
                (lifecycleHelper as ChatSessionViewData?)?.isSnapshot == true
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels any avatar load still running when the row detaches.
        getAvatarLoader()?.cancel()
    }

    /**
     * Kept as fields so getBindListener and getUnbindListener return the same lambda instance on
     * every call.
     */
    private val bindListener: (ChatSessionViewData) -> Unit = {
        bindRightView(it)
    }

    /**
     * Removes the light view that the LightInteractionType branch of bindRightView adds to the
     * camera container.
     */
    private val unbindListener: (ChatSessionViewData) -> Unit = {
        getContentWrapper().lightView.value?.let { lightView ->
            getCameraContainer().removeView(lightView)
        }
    }

    /**
     * Placed after the property initializers above, so those fields are already set when
     * initLayout runs.
     */
    init {
        initLayout(view)
    }

    /**
     * Only null or String avatars are handled here; any other avatar type goes to the superclass.
     * For a temporary conversation with the avatar experiment on and an AvatarImageView present, a
     * copy of memberIdList gets the current uid inserted at index 0 if absent. For example,
     * members [a, b] with uid c become [c, a, b]. That list then drives the group avatar load on a
     * freshly created coroutine scope.
     */
    open fun loadAvatar(item: ChatSessionViewData) {
        val rawAvatar: Any? = item.avatar
        if (rawAvatar == null || rawAvatar is String) {
            val avatarView = getAvatarView()
            val avatarImageView = if (avatarView is AvatarImageView) {
                avatarView
            } else {
                null
            }

            if (item.isTempConv
                && (GroupFakeWriteConfig.experimentConfig.value as GroupFakeWriteExperimentData).avatar
                && avatarImageView != null
            ) {
                val uid = CurrentUserProvider.getCurrentUser()?.uid ?: ""
                val list = java.util.ArrayList(item.memberIdList ?: mutableListOf())
                if (!list.contains(uid)) {
                    ListProtector.add(list, 0, uid)
                }

                ChatGroupCache.loadGroupAvatar(
                    itemView.context,
                    item.sessionId,
                    avatarImageView,
                    list,
                    CoroutineScopeFactory.create(
                        CoroutineContextFactory.combine(
                            JobFactory.create(),
                            Dispatchers2.dispatcher
                        )
                    )
                )
            } else {
                // Loads by session id and the String avatar, resized to the pixel size of the
                // configured dp value, with a callback bound to this holder and the possibly-null
                // AvatarImageView.
                getAvatarLoader()?.load(
                    item.sessionId,
                    rawAvatar as String?,
                    null,
                    AvatarLoadOptions(
                        resize = DimenUtils.roundFloatToInt(DpConverter.dpToPx(FLAG_BITS.size)),
                        listener = AvatarCallback2(
                            this,
                            avatarImageView
                        )
                    )
                )
            }
        } else {
            super.loadAvatar(item)
        }
    }

    /**
     * Casts to ChatSessionViewData, so any other BaseSessionItem subtype throws
     * ClassCastException.
     */
    override fun loadAvatar(item: BaseSessionItem) {
        loadAvatar(item as ChatSessionViewData)
    }


    final override fun bindWithPosition(item: BaseSessionItem, position: Int) {
        val sessionItem = item as ChatSessionViewData
        super.bindWithPosition(sessionItem, position)
        // The badge is shown only for public groups and set to GONE otherwise, so a recycled row
        // never keeps a stale badge.
        publicGroupBadge.value?.let {
            ViewUtils.setVisibility(
                if (sessionItem.isPublicGroup) View.VISIBLE else View.GONE,
                it
            )
        }
    }
    /**
     * A topMargin of -1 leaves the avatar frame untouched. Any other value sets the frame's width
     * and height to dp(top) + dp(8) in pixels; at density 2, top = 48 gives 96 + 16 = 112 px.
     */
    final override fun applyMargins(item: TextStyleConfig2) {
        super.applyMargins(item)
        val top = item.topMargin
        if (top != -1) {
            val margin = DimenUtils.roundFloatToInt(DpConverter.dpToPx(top)) + DimenUtils.roundFloatToInt(DpConverter.dpToPx(8))
            val root = itemView
            val avatarView = avatarFrame ?: root.findViewById<AvatarFrameLayout>(R.id.io8).also {
                avatarFrame = it
            }
            if (avatarView != null) {
                ViewPaddingUtils.applySize(avatarView, margin, margin)
            }
        }
    }

    /**
     * Fills the shared request for this session before prepare, then updates the status indicator.
     * It then sets the session id and active flag again and reports a snapshot of the request
     * rather than the shared instance. The last-bind time is recorded only when the item carries
     * activity status data.
     */
    final override fun bindLongClickAndCallbacks(item: ChatItem3) {
        val sessionItem = item as ChatSessionViewData
        if (sessionItem.activityStatusViewData != null) {
            ActiveStatusTracker.getInstance().setLastBindTime(System.currentTimeMillis())
        }
        val params = getEventParams()
        params.sessionId = sessionItem.sessionId
        params.hasActiveStatus = ActivityStatusChecker.isActive(sessionItem.activityStatusViewData)
        val activityStatusTextWithType = sessionItem.activityStatusTextWithType
        // A missing typed status text falls back to the DEFAULT status type.
        params.statusType = if (activityStatusTextWithType != null) {
            ActivityStatusConverter.toStatusType(activityStatusTextWithType)
        } else {
            ActivityStatusConverter.toStatusType(ActivityStatusText.DEFAULT)
        }
        // True only when the activity text is non-empty and the item is valid.
        params.hasActivityText = StringUtils4.isNotEmpty(sessionItem.activityText) && sessionItem.isValid
        ActiveStatusManager.getInstance().getReporter()?.prepare(getEventParams())
        updateStatusView(sessionItem)
        val reportParams = getEventParams()
        reportParams.hasActiveStatus = ActivityStatusChecker.isActive(sessionItem.activityStatusViewData)
        reportParams.sessionId = sessionItem.sessionId
        val snapshot = reportParams.snapshot()
        ActiveStatusManager.getInstance().getReporter()?.report(snapshot)
    }

    /**
     * The hint and the content-type text are appended in that order; a null chatInfo yields empty
     * text. onChatHintBound runs even when there is no text view.
     */
    final override fun bindChatHint(chatInfo: ChatSessionInfo2?) {
        getTextView()?.let { tv ->
            val builder = TextBuilder()
            builder.append(chatInfo?.chatHint.orEmpty())
            builder.append(chatInfo?.contentType?.content.orEmpty())
            tv.text = builder.text
        }
        onChatHintBound()
    }

    override fun getLogTag(): String = "SessionListGroupChatVH"

    /**
     * The tint icon is shown only by the RightDowngradeOperation branch, so hiding it here keeps a
     * recycled row from showing it for other types.
     */
    final override fun onUnbind() {
        ViewVisibility3.hide(tintIcon.value)
        super.onUnbind()
    }

    override fun getViewTypeName(): String {
        return "group_chat_vh"
    }

    /**
     * Adds the readers as a comma-joined string when the bound session has them, and adds
     * chat_label only when the built label is non-empty.
     */
    final override fun getLogParams(): MutableMap<String, String> {
        return super.getLogParams().also { params: MutableMap<String, String> ->
            (lifecycleHelper as ChatSessionViewData?)?.let {
                it.readers
            }?.let {
                params["readers"] = it.joinToString(",")
            }
            val chatLabel = AnalyticsHub.buildChatLabel(
                (lifecycleHelper as ChatSessionViewData?)?.let {
                    it.showStarIcon
                },
                null,
                null
            )
            if (chatLabel.isNotEmpty()) {
                params["chat_label"] = chatLabel
            }
        }
    }

    final override fun getUnbindListener(): (ChatSessionViewData) -> Unit {
        return unbindListener
    }

    final override fun getBindListener(): (ChatSessionViewData) -> Unit {
        return bindListener
    }


    final override fun isSwipeEnabled(): Boolean {
        return true
    }


    /**
     * The unread indicator is hidden for muted sessions, sessions without an unread view state and
     * sessions in the spam tab. For example, a muted session with unread state returns false.
     */
    final override fun isUnreadVisible(item: ChatItem3): Boolean {
        val sessionItem = item as ChatSessionViewData
        return !(sessionItem.isMute || sessionItem.sessionUnreadViewState == null || sessionItem.pageKey?.tabType == FilterTabType.SPAM)
    }


    /**
     * Dispatches on the right operation type. A null or unmatched type binds nothing.
     */
    final override fun bindRightView(item: ChatItem3) {
        val chatListInfo = item as ChatSessionViewData

        when (val rightType = chatListInfo.rightViewVO?.rightOperationType) {
            is RightDowngradeOperation -> {
                bindBadge(rightType.state)
                tintIcon.value?.apply {
                    if (rightType.isDowngraded) {
                        setTintColorRes(R.attr.a2i)
                    } else {
                        setTintColorRes(R.attr.a0r)
                    }
                    val inboxLP = this.layoutParams as? ViewGroup.MarginLayoutParams
                    // Sums the widths of the inbox container's children, each measured with
                    // UNSPECIFIED specs, in pixels.
                    val iconContainerWidth = getInboxContainer().let {
                        var width = 0
                        for (index in 0 until it.childCount) {
                            it.getChildAt(index).let { child ->
                                child.measure(
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                )
                                width += child.measuredWidth
                            }
                        }
                        width
                    }
                    // Center the icon inside a 42dp slot, shifted 6dp outward
                    val iconMargin = -DimenUtils.roundToInt((42 - DpConverter.pxToDp(iconContainerWidth, itemView.context)) / 2.0 - 6)
                    // A 20dp-wide container gives (42 - 20) / 2 - 6 = 5, so the end margin becomes
                    // -5dp; a 30dp container gives 0.
                    inboxLP?.setMarginEnd(DimenUtils.roundFloatToInt(DpConverter.dpToPx(iconMargin)))
                    ViewUtils.setLayoutParams(this, inboxLP)
                }
                ViewVisibility3.show(tintIcon.value)
            }

            is RightStatusOperation -> {
                bindBadge(rightType.state)
            }

            is LightInteractionType -> {
                // Prefers the type's own config, then the item's lightInteractionEntryConf. If
                // both are null the method returns without binding anything.
                val lightInteractionType =
                    chatListInfo.rightViewVO?.rightOperationType as? LightInteractionType
                val lightInteractionConfig =
                    lightInteractionType?.lightInteractionConf.let {
                        it ?: chatListInfo.lightInteractionEntryConf ?: return
                    }
                val lightInteractionConf = LightInteractionConverter.toEntryConf(lightInteractionConfig)
                // Returns early when the content wrapper provides no light view.
                val lightView = getContentWrapper().lightView.value ?: return
                val enterFrom = lifecycleHelper?.let { i ->
                    ChatPageNameUtil.getPageName(i)
                } ?: (boundListItem?.getPayload() as? BaseSessionItem)?.let { i ->
                    ChatPageNameUtil.getPageName(i)
                } ?: "notification_page"
                // The same page name is sent as both enter_from and enter_method.
                lightView.bind(
                    3,
                    null,
                    EventName2.CHAT_LIST_CLICK,
                    lightInteractionConf,
                    null,
                    chatListInfo.sessionId,
                    chatListInfo.name,
                    mapOf(
                        "enter_from" to enterFrom,
                        "enter_method" to enterFrom
                    ),
                    false,
                    true
                )
                // The view added here is removed again by unbindListener. A tap on the inbox
                // container is forwarded to the light view's click.
                getCameraContainer().addView(lightView)
                ViewUtils.setOnClickListener(getInboxContainer(), View.OnClickListener {
                    lightView.performClick()
                })
            }

            is VORightOperationA -> {
                bindCameraEntrance(getContentWrapper(), chatListInfo, getCameraContainer())
            }

            is VORightOperationC -> {
                bindCameraStatus(chatListInfo)
            }

            else -> return
        }
    }

    /**
     * The priority icon color depends on priority > 0. In non-lazy mode the first call creates and
     * caches the indicator and then updates it; later calls update the cached controller and
     * return early. Both paths set it active only when the status is active and the item is valid.
     */
    open fun updateStatusView(item: ChatSessionViewData) {
        if (item.priority > 0) {
            priorityIcon.value?.setColorAttr(R.attr.c7)
        } else {
            priorityIcon.value?.setColorAttr(R.attr.bx)
        }
        val indicator: StatusIndicator? = if (flagValue < 0) {
            statusViewLazy!!.value
        } else {
            statusController?.let {
                it.update(ActivityStatusChecker.isActive(item.activityStatusViewData) && item.isValid)
                return
            }
            StatusViewFactory2.create(priorityIcon.value, false).also {
                this.statusController = it
            }
        }
        indicator?.update(ActivityStatusChecker.isActive(item.activityStatusViewData) && item.isValid)
    }
    /**
     * Casts to BaseChatListItem, so any other ListItem2 subtype throws ClassCastException.
     */
    final override fun onBindItem(position: Int, item: ListItem2) {
        bindListItem(item as BaseChatListItem, position)
    }

    /**
     * Same two-mode scheme as the other helpers: a negative flagValue uses lazyContentWrapper, and
     * otherwise the wrapper is built once and kept in cachedContentWrapper.
     */
    final override fun getContentWrapper(): ChatItemViewHolder<ChatSessionViewData> {
        return if (flagValue < 0) {
            lazyContentWrapper!!.value as ChatItemViewHolder<ChatSessionViewData>
        } else {
            cachedContentWrapper ?: ChatItemViewHolder<ChatSessionViewData>(itemView).also {
                cachedContentWrapper = it
            }
        }
    }

    /**
     * Lifecycle events are deliberately ignored by this holder.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

}

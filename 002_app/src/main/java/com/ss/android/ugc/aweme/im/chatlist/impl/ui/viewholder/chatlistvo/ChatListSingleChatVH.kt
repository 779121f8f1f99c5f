package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo

import X.AccessibilityUtilsProvider
import X.ActiveStatusRequest
import X.ActiveStatusScene2
import X.ActiveStatusServiceProvider
import X.ActiveStatusTracker
import X.ActivityStatusBinder
import X.ActivityStatusChecker
import X.ActivityStatusView
import X.AvatarLoadOptions
import X.AvatarRingMode
import X.CallbackBundle
import X.ChatLabelEventHelper
import X.ChatListBaseVO
import X.ChatListItemChange
import X.ChatListItemWrapper
import X.ChatListManagerProvider
import X.ChatListSingleChatVO
import X.CheckBoxView
import X.ColorResolver
import X.ConversationHelper
import X.ConversationPageKey
import X.ConversationStatusHelper
import X.CornerRadii
import X.DimensionUtils
import X.FeatureFlags52
import X.FeatureToggle
import X.GradientDrawableBuilder
import X.ImageDisplayConfig
import X.ImageErrorCallback
import X.ImageLoadCallbackA
import X.ImageLoadHelper
import X.ImageLoader
import X.ImageOptions
import X.ImagePriority
import X.InboxLifecycleObserver
import X.ItemUpdateObserver
import X.LabelFormatter
import X.LabelRowCallback
import X.LabelUiConfig
import X.LightInteractionAttachAction
import X.LightInteractionConverter
import X.LightInteractionEntrance
import X.LightInteractionType
import X.MathUtils
import X.RightOperationHolder
import X.RightStatusOperation
import X.RoundedTransformation
import X.SayHiSender
import X.SocialAvatarFrameLayout
import X.SocialStatusEntry
import X.SocialStatusProvider
import X.StatusCallbackA
import X.StatusCallbackB
import X.StatusController
import X.StatusViewFactory2
import X.StyleSpec
import X.UrlModelConverter
import X.UrlModelFactory2
import X.UsedCountTextHolder
import X.VORightOperationA
import X.VORightOperationB
import X.VORightOperationC
import X.VerifyBadgeBinder
import X.ViewCallbacks
import X.ViewExtensions
import X.ViewGroupExt
import X.ViewPaddingUtils
import X.ViewSizeUtils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.exp.DMInboxChangeRightZoneClickableSizeExp
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.service.chat.InboxSocPubStatusViewModel
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.aweme.services.requireMainSAFLifecycle

import online.lihon.tiktok.R

/**
 * A ViewHolder for chat or im.
 */
open class ChatListSingleChatVH(view: View) : ChatListIMBaseVH<ChatListSingleChatVO>(view),
    ItemUpdateObserver<ChatListItemChange>, InboxLifecycleObserver {

    // A negative mode builds the helpers through lazies; otherwise they are cached on first use.
    val initMode: Int = FeatureFlags52.mode

    /**
     * Runs during construction, before every property declared below it is initialized, so
     * inflateLayout and any override of it must not read those fields. initMode is declared above
     * and is already set.
     */
    init {
        itemView.findViewById<ViewGroup>(R.id.vy6).also { symbol ->
            inflateLayout(view.context, symbol)
        }
    }

    private val leftTapHandler: (ChatListSingleChatVO) -> Unit = { data ->
        sayHi(data)
    }

    private val rightTapHandler: (ChatListSingleChatVO) -> Unit = {
        reportActiveStatus()
    }

    override fun pageTag() = "single_chat_vh"

    override fun logTag(): String = "ChatListSingleChatVH"

    /**
     * Built once on first access. If avatarFrame() returns null at that moment, listOfNotNull
     * leaves it out of the list for the life of this holder.
     */
    private val isResumePending: Lazy<List<View>> = lazy {
        super.childViews() + listOfNotNull(avatarFrame())
    }

    final override fun childViews(): List<View> = isResumePending.value

    private var isPaused: InboxSocPubStatusViewModel? = null
    private var socialStatusEntry: SocialStatusEntry? = null
    private var observerAttached = false
    private var actionBarScene: StatusController? = null
    /**
     * Null when initMode is not negative. The !! in prepareStatusScene is only reached on the
     * negative branch, so the two never disagree.
     */
    private val statusSceneLazy: Lazy<SocialStatusProvider?>? =
        if (initMode < 0) lazy {
            StatusViewFactory2.create(null, false)
        }
            else null

    private val inboxViewModelLazy: Lazy<InboxSocPubStatusViewModel?>? =
        if (initMode < 0) lazy {
            ServiceManager.get().getService(InboxSocPubStatusViewModel.Factory::class.java)
                .create(activity)
        } else null

    private var activeStatusRequest: ActiveStatusRequest? = null
    /**
     * sourcePage is resolved once, when the request is first built: the bound item's page name,
     * else the page name of a ChatListBaseVO payload, else "notification_page". Later binds
     * overwrite only conversationId and isOnline, so sourcePage keeps the value from the first
     * bind.
     */
    private val activeRequestLazy: Lazy<ActiveStatusRequest>? =
        if (initMode < 0) {
            lazy {
                ActiveStatusRequest(activity).apply {
                    updateScene(ActiveStatusScene2.CHAT_CELL)
                    val item = lifecycleHelper
                    sourcePage = if (item != null) {
                        ConversationHelper.pageName(item)
                    } else {
                        val payload = delegatedProperties?.payload()
                        if (payload is ChatListBaseVO) {
                            ConversationHelper.pageName(payload)
                        } else {
                            "notification_page"
                        }
                    }
                    chatType = "chat_room"
                }
            }
        } else null

    private val checkBoxLazy: Lazy<CheckBoxView> =
        lazy {
            CheckBoxView(itemView)
        }

    private var lazyValue: SocialAvatarFrameLayout? = null

    private var viewModel: ActivityStatusView? = null

    private val liveStateHolder: Lazy<View?> = lazy {
        itemView.findViewById<View>(R.id.eye)
    }

    private val labelContainer: Lazy<LinearLayout?> = lazy {
        itemView.findViewById<LinearLayout>(R.id.chat_label_container)
    }

    private var rightHolderCache: RightOperationHolder? = null
    private val rightHolderLazy: Lazy<RightOperationHolder>? =
        if (initMode < 0) {
            lazy {
                RightOperationHolder(itemView)
            }
        } else {
            null
        }

    final override fun checkBox(): CheckBoxView = checkBoxLazy.value

    open fun inflateLayout(context: Context, symbol: ViewGroup) {
        ViewExtensions.inflate(R.layout.dzv, ViewExtensions.layoutInflater(context), symbol)
    }

    /**
     * Does nothing while no item is bound.
     */
    fun reportActiveStatus() {
        val data = lifecycleHelper ?: return
        val request = activeRequest()
        request.conversationId = ConversationHelper.conversationId(data)
        request.isOnline = ActivityStatusChecker.isActive(data.activityStatusViewData)
        ActiveStatusTracker.track(request)
    }

    /**
     * Both branches build the same request and keep it for the life of the holder, so every caller
     * shares and mutates one object.
     */
    fun activeRequest(): ActiveStatusRequest {
        return if (initMode < 0)
            activeRequestLazy!!.value
        else run {
            activeStatusRequest ?: ActiveStatusRequest(activity).also {
                it.updateScene(ActiveStatusScene2.CHAT_CELL)
                val item = lifecycleHelper
                it.sourcePage = if (item != null) {
                    ConversationHelper.pageName(item)
                } else {
                    val payload = delegatedProperties?.payload()
                    if (payload is ChatListBaseVO) {
                        ConversationHelper.pageName(payload)
                    } else {
                        "notification_page"
                    }
                }
                it.chatType = "chat_room"
                activeStatusRequest = it
            }
        }
    }

    fun inboxViewModel(): InboxSocPubStatusViewModel? {
        return if (initMode < 0)
            inboxViewModelLazy!!.value
        else run {
            isPaused ?: ServiceManager.get().getService(InboxSocPubStatusViewModel.Factory::class.java)
                .create(activity).also {
                    isPaused = it
                }
        }
    }

    /**
     * observerAttached is set only once both a lifecycle owner and a view model exist. If either
     * is missing, the next bind tries again, and the view model is added as an observer at most
     * once per holder.
     */
    fun observeInboxModel() {
        if (!observerAttached) {
            activity?.let {
                val iMainSAFLifecycle = it.requireMainSAFLifecycle(null, false)
                iMainSAFLifecycle?.let { owner ->
                    val vm = inboxViewModel()
                    if (vm != null) {
                        observerAttached = true
                        owner.lifecycle.addObserver(vm)
                    }
                }
            }
        }
    }

    /**
     * A non-null status refreshes the manager's last active time to the current wall clock time.
     */
    override fun bindActivityStatus(data: ChatListSingleChatVO) {
        if (data.activityStatusViewData != null) {
            ChatListManagerProvider.getManager().updateLastActiveTime(System.currentTimeMillis())
        }

        activeRequest().apply {
            conversationId = ConversationHelper.conversationId(data)
            isOnline = ActivityStatusChecker.isActive(data.activityStatusViewData)
        }

        ActivityStatusBinder.bind(
                itemView, ConversationHelper.conversationId(data),
                ActivityStatusChecker.isActive(data.activityStatusViewData)
        )

        // A priority above zero picks the c7 stroke. Zero or below picks bx.
        if (data.extra.priority > 0) {
            activityStatusView()?.updateStrokeColor(R.attr.c7)
        } else {
            activityStatusView()?.updateStrokeColor(R.attr.bx)
        }
        activityStatusView()?.setActivityStatus(data.activityStatusViewData)
        // The fields are set again right before build(), so the reported snapshot matches this
        // item even though the request object is shared.
        val request = activeRequest().apply {
            isOnline = ActivityStatusChecker.isActive(data.activityStatusViewData)
            conversationId = ConversationHelper.conversationId(data)
        }.build()
        ActiveStatusServiceProvider.get().statusReporter()?.report(request)
    }

    /**
     * The view model is attached to the lifecycle before it receives the session type and user.
     * socialStatusEntry may still be null here if prepareStatusScene found no activity or
     * lifecycle owner.
     */
    open fun bindStatusScene(data: ChatListSingleChatVO) {
        observeInboxModel()
        inboxViewModel()?.bindSessionType(data.extra.sessionType, socialStatusEntry)
        inboxViewModel()?.bindUser(socialStatusEntry, data.extra.imUser)
    }

    open fun setAvatarMode(ji: AvatarRingMode) {
        socialStatusEntry?.updateMode(ji)
    }

    /**
     * The entry is created at most once per holder, so the page name passed here is taken from the
     * first item bound. Without an activity or main lifecycle owner it stays null and creation is
     * retried on the next bind. A provider result of any other type also leaves it null.
     */
    open fun prepareStatusScene(data: ChatListSingleChatVO) {
        activity?.let {
            val owner = it.requireMainSAFLifecycle(null, false)
            if (owner != null && socialStatusEntry == null) {
                val provider: SocialStatusProvider? = if (initMode < 0) {
                    statusSceneLazy!!.value
                } else {
                    actionBarScene ?: StatusViewFactory2.create(null, false).also { controller ->
                        actionBarScene = controller
                    }
                }
                socialStatusEntry = provider?.createEntry(
                    avatarFrame(),
                    owner,
                    ConversationHelper.pageName(data),
                    "chat_list",
                    true,
                    StatusCallbackA(this),
                    StatusCallbackB(this)
                ) as? SocialStatusEntry
            }
        }
    }

    /**
     * A null lookup is not cached, so the next call searches the view tree again.
     */
    fun activityStatusView(): ActivityStatusView? {
        var view = viewModel
        if (view == null) {
            view = itemView.findViewById(R.id.a8d)
            viewModel = view
        }
        return view
    }

    open fun isActiveStatusShown(): Boolean? {
        return ActivityStatusChecker.isActive(lifecycleHelper?.activityStatusViewData)
    }

    /**
     * Same caching as activityStatusView: a null lookup is retried on the next call.
     */
    fun avatarFrame(): SocialAvatarFrameLayout? {
        var view = lazyValue
        if (view == null) {
            view = itemView.findViewById(R.id.io8)
            lazyValue = view
        }
        return view
    }

    final override fun leftTapHandler(): (ChatListSingleChatVO) -> Unit = leftTapHandler

    override fun rightTapHandler(): (ChatListSingleChatVO) -> Unit = rightTapHandler

    final override fun isRightZoneClickable(): Boolean = DMInboxChangeRightZoneClickableSizeExp.isEnabled

    final override fun eventParams(): MutableMap<String, String> {
        val map = super.eventParams()
        map["has_icon"] = hasIcon().toString()
        val showStarIcon = lifecycleHelper?.showStarIcon
        val chatLabels = lifecycleHelper?.chatLabels
        val chatLabel = ChatLabelEventHelper.chatLabelValue(showStarIcon, chatLabels, null)
        // The key is left out entirely when there is no label value, rather than sent empty.
        if (chatLabel.isNotEmpty()) {
            map["chat_label"] = chatLabel
        }
        return map
    }

    final override fun onDetach() {
        super.onDetach()
        avatarLoader()?.release()
        ActivityStatusBinder.unbind(itemView)
    }

    /**
     * Each uid is recorded in the view model's exposedUids on its first qualifying attach. The
     * ring mode is therefore applied only once per user for that view model; later attaches, a
     * null uid set, a NONE mode or a null mode skip it.
     */
    final override fun onAttach() {
        super.onAttach()
        val data = lifecycleHelper ?: return
        val sessionUserId = data.extra.imUser?.uid
        if (sessionUserId != null) {
            inboxViewModel()?.let {
                val userSet = it.exposedUids()
                if (userSet != null && !userSet.contains(sessionUserId) && avatarFrame()?.mode != AvatarRingMode.NONE) {
                    avatarFrame()?.let { avatarFrame ->
                        avatarFrame.mode?.let { mode ->
                            setAvatarMode(mode)
                            inboxViewModel()?.exposedUids()?.add(sessionUserId)
                            inboxViewModel()?.exposedModes()?.put(sessionUserId, mode)
                        }
                    }
                }
            }
        }

        ConversationStatusHelper.updateStatus(
                data, hasIcon(), aiLivePhotoApi,
                delegatedProperties?.let { ConversationHelper.isTopChat(it) } ?: false
        )
    }

    final override fun bindItem(data: ChatListSingleChatVO) {
        super.bindItem(data)
        textView()?.let {
            val builder = UsedCountTextHolder()
            // A null hint or content is appended as an empty string, so the builder always
            // receives both parts.
            builder.append(data.chatHint ?: "")
            builder.append(data.voContentType?.content ?: "")
            it.text = builder.content
        }
        bindLastMessage()
    }

    final override fun bindVerifyIcon(data: ChatListSingleChatVO) {
        super.bindVerifyIcon(data)
        val context = itemView.context
        verifyIconView()?.let {
            VerifyBadgeBinder.bind(
                    context, it, data.showVerifyIcon, 12
            )
        }
    }

    final override fun bindData(data: ChatListSingleChatVO, cellPosition: Int) {
        // The entry is created before the base binding and before bindStatusScene, which passes
        // socialStatusEntry to the view model.
        prepareStatusScene(data)
        super.bindData(data, cellPosition)

        bindStatusScene(data)

        liveStateHolder.value?.let {
            ViewExtensions.applyVisibility(if (data.extra.isTCM) View.VISIBLE else View.GONE, it)
        }
    }

    final override fun onItemUpdated(position: Int, item: ChatListItemChange) {
        // Only ChatListItemWrapper changes are expected. Any other ChatListItemChange throws
        // ClassCastException here.
        bindItemWrapper(item as ChatListItemWrapper, position)
    }

    final override fun supportsSwipe() = true

    final override fun bindAvatar(data: ChatListSingleChatVO) {
        val imUser = data.extra.imUser
        data.extra.sessionId
        imUser?.secUid?.length

        AccessibilityUtilsProvider.get()?.bindAccessibility(accessibilityView(), data.extra.imUser)

        val avatarLoad = avatarLoader()
        avatarLoad?.load(
                ConversationHelper.conversationId(data),
                data.avatar?.urlRes,
                AvatarLoadOptions(gradientBorder = adData.value)
        )
    }

    final override fun applyStyle(spec: StyleSpec) {
        super.applyStyle(spec)
        val avatarSize = spec.avatarSize
        // A size of -1 leaves the frame untouched. Otherwise the frame is the avatar plus 8dp,
        // each part rounded on its own. For example, at density 2 an avatarSize of 48 gives 96 +
        // 16 = 112 px square.
        if (avatarSize != -1) {
            val frameSize = MathUtils.roundToInt(DimensionUtils.dpToPx(avatarSize)) +
                    MathUtils.roundToInt(DimensionUtils.dpToPx(8))
            avatarFrame()?.let {
                ViewSizeUtils.setSize(it, frameSize, frameSize)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) { }

    final override fun bindRightOperation(data: ChatListSingleChatVO) {
        val rightOperationType = data.rightOperationType
        when (rightOperationType) {
            is LightInteractionType -> {
                val lightInteractionType = data.rightOperationType as? LightInteractionType
                // Uses the type's own config, else the item's entry config. With neither, returns
                // before any view is added.
                val lightInteractionConf = lightInteractionType?.lightInteractionConf
                    ?: data.lightInteractionEntryConf
                    ?: return
                val entryConf = LightInteractionConverter.convert(lightInteractionConf)
                val lightInteractionView = rightHolder().lightInteractionView.value
                val item = lifecycleHelper
                // Same page-name fallback as the shared request. The result is sent as both
                // enter_from and enter_method.
                val pageName = if (item != null) {
                    ConversationHelper.pageName(item)
                } else {
                    val payload = delegatedProperties?.payload()
                    if (payload is ChatListBaseVO) {
                        ConversationHelper.pageName(payload)
                    } else {
                        "notification_page"
                    }
                }
                val name = data.name
                val sessionId = data.extra.sessionId
                lightInteractionView.bindEntry(
                        0, null, LightInteractionEntrance.CHAT_LIST_CLICK, entryConf, null, sessionId, name,
                        mapOf("enter_from" to pageName, "enter_method" to pageName), false, true
                )
                rightZoneContainer().addView(lightInteractionView)
                ViewExtensions.postAction(childrenOf(), LightInteractionAttachAction(lightInteractionView))
            }

            is RightStatusOperation -> {
                bindRightStatus(rightOperationType.state)
            }

            is VORightOperationA -> {
                bindCameraEntry(rightHolder(), data, rightZoneContainer())
            }

            is VORightOperationB -> {
                val cameraStatus = data.chatListCameraStatus
                // The camera view is added only when a status exists and isShown is true. The
                // image is loaded only if the view's first child is a SmartImageView.
                if (cameraStatus != null && cameraStatus.isShown) {
                    childrenOf().addView(rightHolder().mCameraView.value)
                    val firstChild = rightHolder().mCameraView.value.getChildAt(0)
                    if (firstChild is SmartImageView) {
                        val model = data.chatListCameraStatus?.urlList?.let { UrlModelFactory2.fromUrlList(it) }
                        val imageRequest = ImageLoader.load(UrlModelConverter.convert(model))
                        imageRequest.into(firstChild)
                        imageRequest.bizTag("photo_swap_inbox_entrance")
                        imageRequest.keepImageTarget = false
                        val options = ImageOptions()
                        // All four corners use the same 8dp radius.
                        options.cornerRadii = CornerRadii(
                                DimensionUtils.dpToPx(8),
                                DimensionUtils.dpToPx(8),
                                DimensionUtils.dpToPx(8),
                                DimensionUtils.dpToPx(8)
                        )
                        imageRequest.displayConfig = ImageDisplayConfig(options)
                        imageRequest.transformation(RoundedTransformation())
                        ImageLoadHelper.priority(imageRequest, ImagePriority.DEFAULT)
                        ImageLoadHelper.display(
                                imageRequest, "photo-message-template",
                                CallbackBundle(ImageLoadCallbackA(this, data), ImageErrorCallback(this))
                        )
                    }
                }
            }

            is VORightOperationC -> {
                bindDefaultRightOperation(data)
            }
        }
    }

    final override fun bindChatLabels(data: ChatListSingleChatVO) {
        super.bindChatLabels(data)

        val chatLabels = data.chatLabels
        // Null or empty labels give no rows, and one label gives one row. With two or more,
        // showMode 1 gives one row per label. Any other mode joins the LabelFormatter output with
        // " · " into a single row styled by the first label's config.
        val groupedLabels: List<Pair<CharSequence?, LabelUiConfig?>> = when {
            chatLabels == null -> emptyList()
            chatLabels.size == 1 -> {
                val displayText = ListProtector.get(chatLabels, 0).displayText
                val uiConfig = ListProtector.get(chatLabels, 0).uiConfig
                listOf(displayText to uiConfig)
            }

            chatLabels.size >= 2 -> {
                val showMode = (FeatureToggle.labelShowMode.value as Number).toInt()
                if (showMode == 1) {
                    chatLabels.map { it.displayText to it.uiConfig }
                } else {
                    val labelString = chatLabels.joinToString(
                            separator = " \u00b7 ", transform = LabelFormatter()
                    )
                    listOf(labelString to ListProtector.get(chatLabels, 0).uiConfig)
                }
            }

            else -> emptyList()
        }

        // Clears the rows from the previous bind, because holders are reused. The container is
        // hidden when there is nothing to show.
        labelContainer.value?.let {
            ViewExtensions.removeAllChildren(it)
        }
        labelContainer.value?.let {
            ViewExtensions.applyVisibility(if (groupedLabels.isNotEmpty()) View.VISIBLE else View.GONE, it)
        }

        if (groupedLabels.isEmpty()) return

        ViewCallbacks.attach(debugMatchByView.value as View, LabelRowCallback())

        groupedLabels.forEachIndexed { index, labelPair ->
            val labelTextView = TuxTextView(itemView.context).apply {
                text = labelPair.first
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
                gravity = Gravity.START
                val labelUiConfig = labelPair.second
                if (labelUiConfig != null) {
                    setTuxFont(labelUiConfig.textFont)
                    val isDarkMode = ColorResolver.isDarkMode(context)
                    val textColor = if (isDarkMode) {
                        labelUiConfig.textColorHexDark
                    } else {
                        labelUiConfig.textColorHex
                    }
                    // A hex value of 0 means "not set" and falls back to the color resource, so a
                    // fully transparent hex cannot be chosen this way.
                    if (textColor != 0) {
                        setTextColor(textColor)
                    } else {
                        setTextColorRes(labelUiConfig.textColor)
                    }

                    val backgroundColor = if (isDarkMode) {
                        labelUiConfig.backGroundColorHexDark
                    } else {
                        labelUiConfig.backGroundColorHex
                    }

                    // Padding and a rounded background are added only when a hex color or a
                    // positive resource id exists. The hex color takes precedence over the
                    // resource.
                    if (backgroundColor != 0 || labelUiConfig.backGroundColor > 0) {
                        ViewPaddingUtils.updatePaddingRelative(
                                this,
                                MathUtils.roundToInt(DimensionUtils.dpToPx(6)),
                                MathUtils.roundToInt(DimensionUtils.dpToPx(1.5)),
                                MathUtils.roundToInt(DimensionUtils.dpToPx(6)),
                                MathUtils.roundToInt(DimensionUtils.dpToPx(1.5))
                        )
                        val builder = GradientDrawableBuilder()
                        if (backgroundColor != 0) {
                            builder.color = backgroundColor
                        } else {
                            builder.colorRes = labelUiConfig.backGroundColor
                        }
                        builder.cornerRadius = DimensionUtils.dpToPx(8)
                        background = builder.build(itemView.context)
                    }
                } else {
                    // Labels without a ui config get the default font and a2d text color.
                    setTuxFont(72)
                    setTextColorRes(R.attr.a2d)
                }
            }

            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Adds a 4dp gap between labels, with none before the first.
                if (index > 0) {
                    marginStart = MathUtils.roundToInt(DimensionUtils.dpToPx(4))
                }
            }
            labelContainer.value?.addView(labelTextView, layoutParams)
        }
    }

    /**
     * Any one of these hides the unread badge: muted, no unread state, the blocking view present
     * in childrenOf(), blocked, or the spam filter tab. The cheap flag checks run before the child
     * scan.
     */
    final override fun shouldShowUnread(data: ChatListSingleChatVO): Boolean {
        if (data.extra.isMute) {
            return false
        }
        if (null == data.unreadViewState) {
            return false
        }
        for (view in ViewGroupExt.childSequence(childrenOf())) {
            // Calling rightHolder() here creates the holder if it does not exist yet.
            if (view == rightHolder().unreadBlockingView.value) {
                return false
            }
        }
        return !(data.extra.isBlock || (data.pageKey as? ConversationPageKey)?.filterTabType == FilterTabType.SPAM)
    }

    companion object {

        @JvmStatic
        fun sayHi(data: ChatListSingleChatVO) {
            // A no-op unless the item shows the say-hi button.
            if (data.showSayHiButton) {
                SayHiSender.instance.value.sendSayHi(
                        data.extra.imUser,
                        ConversationHelper.pageName(data),
                        ConversationHelper.conversationId(data)
                )
            }
        }
    }

    /**
     * Creates one holder per item view on either path and reuses it afterwards.
     */
    final override fun rightHolder(): RightOperationHolder {
        return if (initMode < 0)
            rightHolderLazy!!.value
        else
            rightHolderCache ?: run {
                RightOperationHolder(itemView).also { rightHolderCache = it }
            }
    }
}

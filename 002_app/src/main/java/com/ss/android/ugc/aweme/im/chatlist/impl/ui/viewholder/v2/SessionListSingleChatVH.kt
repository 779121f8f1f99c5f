package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2

import app.ui.AccessibilityUtilsProvider
import app.ui.ActiveStatusManager
import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene2
import app.ui.ActivityStatusBinder
import app.ui.ActivityStatusChecker
import app.ui.ActivityStatusView
import app.ui.AdData
import app.ui.AnalyticsHub
import app.ui.AsyncInitSwitch
import app.ui.AvatarLoadOptions
import app.ui.AvatarRingMode
import app.ui.BaseChatListItem
import app.ui.BaseSessionItem
import app.ui.CallbackBundle
import app.ui.CameraImageLoadListener
import app.ui.CameraRightOperation
import app.ui.CellState
import app.ui.ChatLabelDisplaySetting
import app.ui.ChatLabelUiConfig
import app.ui.ChatListManagerProvider
import app.ui.ChatListMapper
import app.ui.ChatPageNameUtil
import app.ui.CheckableView2
import app.ui.ConversationStatusHelper
import app.ui.CornerRadii
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventName2
import app.ui.GradientDrawableBuilder
import app.ui.ImageDisplayOptions
import app.ui.ImageLoadHelper
import app.ui.ImageLoader
import app.ui.InlineRightOperation
import app.ui.ItemRightOperation
import app.ui.LightInteractionConverter
import app.ui.LightInteractionType
import app.ui.LightInteractionView
import app.ui.ListBindable
import app.ui.ListHost
import app.ui.ListItem2
import app.ui.LoadStrategy
import app.ui.MiddleViewVO
import app.ui.RightStatusOperation
import app.ui.RightZoneHelper
import app.ui.RoundingPostprocessor
import app.ui.ReportHelper
import app.ui.RtlUtils
import app.ui.SayHiHelper
import app.ui.SessionVO
import app.ui.SingleChatSessionVOEntranceWrapper
import app.ui.SingleChatSessionVOWrapper
import app.ui.SocialAvatarFrameLayout
import app.ui.StatusController
import app.ui.StatusViewFactory2
import app.ui.StatusViewHolder
import app.ui.StyleSpec
import app.ui.TextBuilder
import app.ui.TextStyleConfig2
import app.ui.UrlModelConverter
import app.ui.UrlModelFactory2
import app.ui.VerifyBadgeBinder
import app.ui.ViewActionUtils
import app.ui.ViewGroupUtils
import app.ui.ViewSizeUtils
import app.ui.ViewUtils

import Y.DetachListener

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.exp.DMInboxChangeRightZoneClickableSizeExp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf
import com.ss.android.ugc.aweme.im.service.chat.InboxSocPubStatusViewModel
import com.ss.android.ugc.aweme.im.strategy.businessconfig.LightInteractionEntryConf
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.aweme.services.requireMainSAFLifecycle

import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import kotlin.jvm.internal.AwS635S0100000_40_I1

import online.lihon.tiktok.R

open class SessionListSingleChatVH(view: View) : SessionListIMBaseVH(view),
    ListBindable<SingleChatSessionVOEntranceWrapper>, ListHost {

    @JvmField
    var rightZoneHelper: RightZoneHelper? = null

    @JvmField
    var publicStatusViewModel: InboxSocPubStatusViewModel? = null

    @JvmField
    var statusController: StatusController? = null

    @JvmField
    var activeStatusRequest: ActiveStatusRequest? = null

    @JvmField
    var avatarFrameLayout: SocialAvatarFrameLayout? = null

    @JvmField
    var activityStatusView: ActivityStatusView? = null

    @JvmField
    var observed: Boolean = false

    @JvmField
    var publicStatusController: CellState? = null

    // Below zero, the helpers come from the lazy delegates instead of the cached fields.
    @JvmField
    val needRequestStar: Int = AsyncInitSwitch.value

    @JvmField
    val tcmViewLazy: Lazy<Any?>

    @JvmField
    val chatLabelContainerLazy: Lazy<Any?>

    @JvmField
    val animatedViewsLazy: Lazy<Any?>

    @JvmField
    val rightZoneHelperLazy: Lazy<Any?>?

    @JvmField
    val statusViewHolderLazy: Lazy<Any?>?

    @JvmField
    val socPubViewModelLazy: Lazy<Any?>?

    @JvmField
    val checkBoxViewLazy: Lazy<Any?>

    @JvmField
    val activeStatusRequestLazy: Lazy<Any?>?

    @JvmField
    val showAction: AwS574S0100000_40_I1

    @JvmField
    val clickAction: AwS574S0100000_40_I1

    init {
        val group = itemView.findViewById<ViewGroup>(R.id.vy6)
        inflateLayout(view.context, group)
        val vh = this as NewSessionListSingleChatVH
        tcmViewLazy = lazy(AwS543S0100000_40_I1(vh, 1486))
        chatLabelContainerLazy = lazy(AwS543S0100000_40_I1(vh, 1483))
        animatedViewsLazy = lazy(AwS543S0100000_40_I1(vh, 1482))
        rightZoneHelperLazy = if (needRequestStar < 0) lazy(AwS543S0100000_40_I1(vh, 1487)) else null
        statusViewHolderLazy = if (needRequestStar < 0) lazy(AwS543S0100000_40_I1(vh, 1480)) else null
        socPubViewModelLazy = if (needRequestStar < 0) lazy(AwS543S0100000_40_I1(vh, 1485)) else null
        checkBoxViewLazy = lazy(AwS543S0100000_40_I1(vh, 1484))
        activeStatusRequestLazy = if (needRequestStar < 0) lazy(AwS543S0100000_40_I1(vh, 1479)) else null
        showAction = AwS574S0100000_40_I1(vh, 85)
        clickAction = AwS574S0100000_40_I1(vh, 84)
    }

    private fun findActivityStatusView(): ActivityStatusView? {
        var statusView = activityStatusView
        if (statusView == null) {
            statusView = itemView.findViewById(R.id.a8d)
            activityStatusView = statusView
        }
        return statusView
    }

    @Suppress("UNCHECKED_CAST")
    final override fun getAnimatedViews(): List<View> {
        return animatedViewsLazy.value as List<View>
    }

    fun getActiveStatusRequestLazy(): ActiveStatusRequest {
        if (needRequestStar < 0) {
            return activeStatusRequestLazy!!.value as ActiveStatusRequest
        }
        var request = activeStatusRequest
        if (request == null) {
            request = ActiveStatusRequest(getActivity())
            request.setScene(ActiveStatusScene2.CHAT_CELL)
            val item = lifecycleHelper
            val pageName: String
            if (item == null) {
                val listItem = chatListItem
                var unwrapped: Any? = null
                if (listItem != null) {
                    unwrapped = listItem.unwrap()
                }
                pageName = if (unwrapped is BaseSessionItem) {
                    ChatPageNameUtil.getPageName(unwrapped)
                } else {
                    "notification_page"
                }
            } else {
                pageName = ChatPageNameUtil.getPageName(item)
            }
            request.enterFrom = pageName
            request.entrance = "chat_room"
            activeStatusRequest = request
        }
        return request
    }

    open fun isActive(): Boolean? {
        val item = lifecycleHelper as SingleChatSessionVOWrapper?
        return ActivityStatusChecker.isActive(item?.activityStatusViewData)
    }

    fun findAvatarFrameLayout(): SocialAvatarFrameLayout? {
        var layout = avatarFrameLayout
        if (layout == null) {
            layout = itemView.findViewById(R.id.io8)
            avatarFrameLayout = layout
        }
        return layout
    }

    fun observeSocPubStatus() {
        if (!observed) {
            val activity = getActivity()
            if (activity != null) {
                val owner = activity.requireMainSAFLifecycle(null, false)
                if (owner != null) {
                    val model = getSocPubViewModelLazy()
                    if (model != null) {
                        observed = true
                        owner.lifecycle.addObserver(model)
                    }
                }
            }
        }
    }

    final override fun getCheckBoxView(): CheckableView2? {
        return checkBoxViewLazy.value as CheckableView2?
    }

    fun reportActiveStatus() {
        val item = lifecycleHelper as SingleChatSessionVOWrapper? ?: return
        val request = getActiveStatusRequestLazy()
        request.uid = item.uid
        request.activeState = ActivityStatusChecker.isActive(item.activityStatusViewData)
        ReportHelper.report(request)
    }

    final override fun getLogParams(): MutableMap<String, String> {
        val params = super.getLogParams()
        params["has_icon"] = isInboxSelected().toString()
        val item = lifecycleHelper as SingleChatSessionVOWrapper?
        val showStarIcon = item?.showStarIcon
        val item1 = lifecycleHelper as SingleChatSessionVOWrapper?
        val chatLabels = item1?.chatLabels
        val chatLabel = AnalyticsHub.buildRelationTags(showStarIcon, chatLabels, null)
        if (chatLabel.length > 0) {
            params["chat_label"] = chatLabel
        }
        return params
    }

    override fun getClickAction(): (SingleChatSessionVOWrapper) -> Unit {
        return clickAction
    }

    final override fun onAttach() {
        super.onAttach()
        val item = lifecycleHelper as SingleChatSessionVOWrapper? ?: return
        val imUser = item.imUser
        if (imUser != null) {
            val uid = imUser.uid
            if (uid != null) {
                val model = getSocPubViewModelLazy()
                if (model != null) {
                    val reportedUids = model.getReportedUids()
                    if (reportedUids != null && !reportedUids.contains(uid)) {
                        if (findAvatarFrameLayout()?.mode != AvatarRingMode.NONE) {
                            val mode = findAvatarFrameLayout()?.mode
                            if (mode != null) {
                                setCellMode(mode)
                                getSocPubViewModelLazy()?.getReportedUids()?.add(uid)
                                getSocPubViewModelLazy()?.getReportedModes()?.put(uid, mode)
                            }
                        }
                    }
                }
            }
        }
        val conversation = ChatListMapper.toChatListItemWithExtra(item)
        if (conversation != null) {
            ConversationStatusHelper.updateStatus(
                ConversationStatusHelper.instance, conversation, isInboxSelected(), aiLivePhotoApi, item.isSnapshot
            )
        }
    }

    final override fun onDetach() {
        super.onDetach()
        val loader = getAvatarLoader()
        loader?.release()
        ActivityStatusBinder.unbind(itemView)
    }

    final override fun getShowAction(): (SingleChatSessionVOWrapper) -> Unit {
        return showAction
    }

    final override fun shouldShowCameraEntrance(): Boolean {
        return DMInboxChangeRightZoneClickableSizeExp.isEnabled()
    }

    override fun bindActivityStatus(vo: SessionVO) {
        bindActivityStatus(vo as SingleChatSessionVOWrapper)
    }

    final override fun bindContent(vo: MiddleViewVO?) {
        super.bindContent(vo)
        val textView = getContentTextView()
        if (textView != null) {
            val builder = TextBuilder()
            var content: CharSequence = ""
            val chatHint: CharSequence = vo?.chatHint ?: ""
            builder.append(chatHint)
            if (vo != null) {
                val contentType = vo.contentType
                if (contentType != null) {
                    val typeContent = contentType.content
                    if (typeContent != null) {
                        content = typeContent
                    }
                }
            }
            builder.append(content)
            textView.text = builder.result
        }
        onContentUpdated()
    }

    final override fun bindTitle(vo: MiddleViewVO?) {
        super.bindTitle(vo)
        val context = itemView.context
        val nameView = getNameTextView() ?: return
        val showVerifyIcon = vo?.showVerifyIcon ?: false
        VerifyBadgeBinder.bind(context, nameView, showVerifyIcon, 12)
    }

    final override fun shouldShowUnread(vo: SessionVO): Boolean {
        val item = vo as SingleChatSessionVOWrapper
        if (!item.isMute && item.sessionUnreadViewState != null) {
            for (child in ViewGroupUtils.getChildren(getRightZoneContainer())) {
                if (child == getBinder().rightOperationViewLazy.value) {
                    return false
                }
            }
            if (!item.isBlock) {
                val pageKey = item.pageKey
                if (pageKey?.tabType != FilterTabType.SPAM) {
                    return true
                }
            }
            return false
        }
        return false
    }

    final override fun bindLabels(vo: SessionVO) {
        val item = vo as SingleChatSessionVOWrapper
        super.bindLabels(item)
        val chatLabels = item.chatLabels
        val labels: List<Pair<CharSequence?, ChatLabelUiConfig?>>
        if (chatLabels == null) {
            labels = emptyList()
        } else if (chatLabels.size == 1) {
            val displayText = ListProtector.get(chatLabels, 0).displayText
            val uiConfig = ListProtector.get(chatLabels, 0).uiConfig
            labels = listOf(Pair(displayText, uiConfig))
        } else if (chatLabels.size >= 2) {
            if ((ChatLabelDisplaySetting.lazyValue.value as Number).toInt() != 1) {
                val joined = chatLabels.joinToString(" \u00b7 ") { it.displayText }
                val uiConfig = ListProtector.get(chatLabels, 0).uiConfig
                labels = listOf(Pair(joined, uiConfig))
            } else {
                labels = chatLabels.map { Pair(it.displayText, it.uiConfig) }
            }
        } else {
            labels = emptyList()
        }
        val container = chatLabelContainerLazy.value as LinearLayout?
        if (container != null) {
            ViewUtils.removeAllViews(container)
        }
        val containerView = chatLabelContainerLazy.value as View?
        if (containerView != null) {
            ViewUtils.setVisibility(if (labels.isNotEmpty()) 0 else 8, containerView)
        }
        if (labels.isNotEmpty()) {
            ViewActionUtils.perform(nameViewLazy.value as View, AFwS213S0000000_36_I1.`get$arr$`(494))
            labels.forEachIndexed { index, pair ->
                val labelView = TuxTextView(itemView.context, null, 6, 0)
                labelView.text = pair.first
                labelView.ellipsize = TextUtils.TruncateAt.END
                labelView.maxLines = 1
                labelView.gravity = 8388611
                val uiConfig = pair.second
                if (uiConfig != null) {
                    labelView.setTuxFont(uiConfig.textFont)
                    val isDark = DarkModeChecker.isDarkMode(labelView.context)
                    val textColorHex = if (isDark) {
                        uiConfig.textColorHexDark
                    } else {
                        uiConfig.textColorHex
                    }
                    if (textColorHex != 0) {
                        labelView.setTextColor(textColorHex)
                    } else {
                        labelView.setTextColorRes(uiConfig.textColor)
                    }
                    val backgroundColorHex = if (isDark) {
                        uiConfig.backGroundColorHexDark
                    } else {
                        uiConfig.backGroundColorHex
                    }
                    if (backgroundColorHex != 0 || uiConfig.backGroundColor > 0) {
                        RtlUtils.updatePaddingRelative(
                            labelView,
                            DimenUtils.toPixels(DpConverter.toDimen(6)),
                            DimenUtils.toPixels(DpConverter.toDimen(1.5)),
                            DimenUtils.toPixels(DpConverter.toDimen(6)),
                            DimenUtils.toPixels(DpConverter.toDimen(1.5)),
                            16
                        )
                        val background = GradientDrawableBuilder()
                        if (backgroundColorHex != 0) {
                            background.color = backgroundColorHex
                        } else {
                            background.colorRes = uiConfig.backGroundColor
                        }
                        background.cornerRadius = DpConverter.toDimen(8)
                        labelView.background = background.build(itemView.context)
                    }
                } else {
                    labelView.setTuxFont(72)
                    labelView.setTextColorRes(R.attr.a2d)
                }
                val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-2, -2)
                if (index > 0) {
                    params.marginStart = DimenUtils.toPixels(DpConverter.toDimen(4))
                }
                val labelContainer = chatLabelContainerLazy.value as ViewGroup?
                labelContainer?.addView(labelView, params)
            }
        }
    }

    final override fun bindRightOperation(vo: SessionVO) {
        val item = vo as SingleChatSessionVOWrapper
        val rightViewVO = item.rightViewVO
        val rightOperationType = rightViewVO?.rightOperationType
        if (rightOperationType is LightInteractionType) {
            val rightViewVO1 = item.rightViewVO
            val rightOperationType1 = rightViewVO1?.rightOperationType
            var lightInteractionConf: VOLightInteractionEntryConf? =
                (rightOperationType1 as? LightInteractionType)?.lightInteractionConf
            if (lightInteractionConf == null) {
                lightInteractionConf = item.lightInteractionEntryConf
                if (lightInteractionConf == null) {
                    return
                }
            }
            val conf: LightInteractionEntryConf = LightInteractionConverter.convert(lightInteractionConf)
            val lightView = getBinder().lightInteractionViewLazy.value as LightInteractionView?
            if (lightView != null) {
                val baseItem = lifecycleHelper
                val pageName: String
                if (baseItem == null) {
                    val listItem = chatListItem
                    val unwrapped: Any? = listItem?.unwrap()
                    pageName = if (unwrapped is BaseSessionItem) {
                        ChatPageNameUtil.getPageName(unwrapped)
                    } else {
                        "notification_page"
                    }
                } else {
                    pageName = ChatPageNameUtil.getPageName(baseItem)
                }
                val name = item.name
                val sessionId = item.sessionId
                lightView.bind(
                    0, null, EventName2.CHAT_LIST_CLICK, conf, null, sessionId, name,
                    mapOf(Pair("enter_from", pageName), Pair("enter_method", pageName)), false, true
                )
                getLightInteractionContainer().addView(lightView)
                ViewUtils.addDetachListener(getRightZoneContainer(), DetachListener(lightView, 186))
                return
            }
        } else {
            if (rightOperationType is RightStatusOperation) {
                bindRightStatus(rightOperationType.state)
                return
            }
            if (rightOperationType is InlineRightOperation) {
                bindInlineOperation(getBinder(), item, getLightInteractionContainer())
                return
            }
            if (rightOperationType is CameraRightOperation) {
                val cameraStatus = item.chatListCameraStatus
                if (cameraStatus != null && cameraStatus.showEntrance) {
                    getRightZoneContainer().addView(getBinder().cameraEntranceViewLazy.value as View)
                    val childAt = (getBinder().cameraEntranceViewLazy.value as ViewGroup).getChildAt(0)
                    if (childAt is SmartImageView) {
                        val urls = item.chatListCameraStatus!!.imageUrls
                        val request = ImageLoader.load(
                            UrlModelConverter.convert(if (urls != null) UrlModelFactory2.fromUrls(urls) else null)
                        )
                        request.into(childAt)
                        request.setBizTag("photo_swap_inbox_entrance")
                        request.autoPlay = false
                        val options = ImageDisplayOptions()
                        options.cornerRadii = CornerRadii(
                            DpConverter.toDimen(8), DpConverter.toDimen(8),
                            DpConverter.toDimen(8), DpConverter.toDimen(8)
                        )
                        request.displayStyle = StyleSpec(options)
                        request.setPostprocessor(RoundingPostprocessor())
                        ImageLoadHelper.setStrategy(request, LoadStrategy.DEFAULT)
                        ImageLoadHelper.display(
                            request, "photo-message-template",
                            CallbackBundle(CameraImageLoadListener(this, item), AwS635S0100000_40_I1(this, 7)),
                            false, null, null, null, 60
                        )
                        return
                    }
                }
            } else if (rightOperationType is ItemRightOperation) {
                bindItemOperation(item)
                return
            }
        }
    }

    open fun bindActivityStatus(item: SingleChatSessionVOWrapper) {
        if (item.activityStatusViewData != null) {
            ChatListManagerProvider.getManager().setLastUpdateTime(System.currentTimeMillis())
        }
        val request = getActiveStatusRequestLazy()
        request.uid = item.uid
        request.activeState = ActivityStatusChecker.isActive(item.activityStatusViewData)
        ActivityStatusBinder.bind(itemView, item.uid, ActivityStatusChecker.isActive(item.activityStatusViewData))
        if (item.priority > 0) {
            val statusView = findActivityStatusView()
            statusView?.updateStrokeColor(R.attr.c7)
        } else {
            val statusView = findActivityStatusView()
            statusView?.updateStrokeColor(R.attr.bx)
        }
        val statusView = findActivityStatusView()
        statusView?.setActivityStatus(item.activityStatusViewData)
        val request1 = getActiveStatusRequestLazy()
        request1.activeState = ActivityStatusChecker.isActive(item.activityStatusViewData)
        request1.uid = item.uid
        val built = request1.build()
        val listener = ActiveStatusManager.getInstance().getChatListener()
        listener?.sendRequest(built)
    }

    open fun bindCellState(item: SingleChatSessionVOWrapper) {
        val activity = getActivity()
        if (activity != null) {
            val owner = activity.requireMainSAFLifecycle(null, false)
            if (owner != null && publicStatusController == null) {
                val holder: StatusViewHolder?
                if (needRequestStar < 0) {
                    holder = statusViewHolderLazy!!.value as StatusViewHolder?
                } else {
                    var controller = statusController
                    if (controller == null) {
                        val created = StatusViewFactory2.create(null, false)
                        controller = created
                        statusController = created
                    }
                    holder = controller
                }
                val state = holder?.attach(
                    findAvatarFrameLayout(), owner, ChatPageNameUtil.getPageName(item), "chat_list", true,
                    AwS574S0100000_40_I1(this, 83), AwS543S0100000_40_I1(this, 1481)
                )
                publicStatusController = state as? CellState
            }
        }
    }

    open fun bindSocPubStatus(item: SingleChatSessionVOWrapper) {
        observeSocPubStatus()
        val model = getSocPubViewModelLazy()
        model?.bindSessionType(item.sessionType, publicStatusController)
        val model1 = getSocPubViewModelLazy()
        model1?.bindUser(publicStatusController, item.imUser)
    }

    final override fun bindAvatar(baseItem: BaseSessionItem) {
        val item = baseItem as SingleChatSessionVOWrapper
        val avatar = item.avatar
        if (avatar != null && avatar !is UrlModel) {
            super.bindAvatar(item)
        } else {
            val imUser = item.imUser
            item.sessionId
            if (imUser != null) {
                val secUid = imUser.secUid
                secUid?.length
            }
            val utils = AccessibilityUtilsProvider.getUtils()
            utils?.bindContact(getAvatarView(), item.imUser)
            val loader = getAvatarLoader()
            if (loader != null) {
                loader.loadAvatar(
                    item.uid, avatar as UrlModel?,
                    AvatarLoadOptions(false, 0, 0, 0, 0, 0, vmAdData.value as AdData?, 191)
                )
                return
            }
        }
    }

    open fun setCellMode(mode: AvatarRingMode) {
        val state = publicStatusController
        state?.setMode(mode)
    }

    final override fun bindTuxFont(config: TextStyleConfig2) {
        super.bindTuxFont(config)
        val topMargin = config.topMargin
        if (topMargin != -1) {
            val size = DimenUtils.toPixels(DpConverter.toDimen(topMargin)) + DimenUtils.toPixels(DpConverter.toDimen(8))
            val layout = findAvatarFrameLayout()
            if (layout != null) {
                ViewSizeUtils.setSize(layout, size, size)
            }
        }
    }

    final override fun bindItem(item: BaseSessionItem, position: Int) {
        bindItem(item as SingleChatSessionVOWrapper, position)
    }

    final override fun bindItem(vo: SessionVO, position: Int) {
        bindItem(vo as SingleChatSessionVOWrapper, position)
    }

    final override fun bindAt(position: Int, item: ListItem2) {
        bindListItem(item as BaseChatListItem, position)
    }

    open fun inflateLayout(context: Context, group: ViewGroup?) {
        ViewUtils.inflate(R.layout.dzv, ViewUtils.getLayoutInflater(context), group)
    }

    fun bindItem(item: SingleChatSessionVOWrapper, position: Int) {
        bindCellState(item)
        super.bindItem(item, position)
        bindSocPubStatus(item)
        val tcmView = tcmViewLazy.value as View?
        if (tcmView != null) {
            ViewUtils.setVisibility(if (item.isTCM) 0 else 8, tcmView)
        }
    }

    final override fun isNotificationPage(): Boolean {
        return true
    }

    override fun getLogTag(): String {
        return "SessionListSingleChatVH"
    }

    fun getSocPubViewModelLazy(): InboxSocPubStatusViewModel? {
        if (needRequestStar < 0) {
            return socPubViewModelLazy!!.value as InboxSocPubStatusViewModel?
        }
        var model = publicStatusViewModel
        if (model == null) {
            val factory = pluggableSpi(InboxSocPubStatusViewModel.Factory::class.java)
            model = factory?.create(getActivity())
            publicStatusViewModel = model
        }
        return model
    }

    final override fun getBinder(): RightZoneHelper {
        if (needRequestStar < 0) {
            return rightZoneHelperLazy!!.value as RightZoneHelper
        }
        var helper = rightZoneHelper
        if (helper == null) {
            helper = RightZoneHelper(itemView)
            rightZoneHelper = helper
        }
        return helper
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    override fun getViewHolderType(): String {
        return "single_chat_vh"
    }

    private fun superAnimatedViews(): List<View> {
        return super.getAnimatedViews()
    }

    companion object {
        // Lets the lazy initializer reach the base class implementation.
        @JvmStatic
        fun getSuperAnimatedViews(vh: SessionListSingleChatVH): List<View> {
            return vh.superAnimatedViews()
        }

        @JvmStatic
        fun logSayHiShow(item: SingleChatSessionVOWrapper) {
            if (item.showSayHiButton) {
                SayHiHelper.instance.value
                val pageName = ChatPageNameUtil.getPageName(item)
                val uid = item.uid
                val imUser = item.imUser
                SayHiHelper.logShow(imUser, pageName, uid)
            }
        }
    }
}

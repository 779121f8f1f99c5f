package app.ui

import android.view.View
import android.widget.EditText
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModelProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem
import com.ss.android.ugc.aweme.im.common.experiment.IMGuideSendOnAlbumUpdateConfig
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ResetInputOnTextCameraEventObserver
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ResetReplyStateOnCameraAlbumPhotoSentObserver
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.TriggerAlbumUpdateGuidePopupViewAction
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.TriggerAlbumUpdateGuidePopupWindowAction
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS129S0400000_21_I1
import kotlin.jvm.internal.AwS243S0300000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlinx.coroutines.launch
import lambdas.VmFactoryLambda78
import lambdas.VmFactoryLambda86

fun getSessionDisplayName(sessionInfo: SessionInfo): String? {
    if (sessionInfo is SafeConversationBlockType) {
        val store = ServiceLocator.find(ImMessageStore.Companion)
        val conversation = store?.findMessage(sessionInfo.conversationId)
        return ChatMergeAnalyticsDefault.INSTANCE.getDisplayName(conversation)
    }
    return sessionInfo.singleChatFromUser?.displayName
}

fun openCameraAlbum(
    assem: BaseChatInputAssem,
    view: View,
    replyState: ReplyStateAbility
) {
    val chatContext = (SupervisorLazy(
        assem.checkSupervisorPrepared(),
        ContextFinder(assem, ChatContext::class.java, null)
    ).value ?: return) as ChatContext
    val sessionInfo: SessionInfo = chatContext.sessionInfo
        ?: return
    val panelStateClass = PanelStateViewModel::class
    val panelStateVM = ViewModelLazies.create(
        assem, ViewModelLazies.storeOwnerOf(assem, panelStateClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda78(panelStateClass, 192),
        AlbumPanelStateVmDefaults.INSTANCE, null, true
    )
    val cameraClass = ChatRoomCameraVM::class
    val cameraEntranceVM: AssemVMLazy<CameraEntranceState, ChatRoomCameraVM> = ViewModelLazies.create(
        assem, ViewModelLazies.storeOwnerOf(assem, cameraClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda78(cameraClass, 193),
        AlbumCameraVmDefaults.INSTANCE, null, true
    )
    val disableTips: String? = cameraEntranceVM.value.cameraDisabledTips
    if ((cameraEntranceVM.value.getState() as CameraEntranceState).status == FeatureStatus.FEATURE_STATUS_DISABLED) {
        IMMediaServiceInternalBridge.initialize()?.openCameraPage(
            sessionInfo, (cameraEntranceVM.value.getState() as CameraEntranceState).status,
            DefaultParamsProvider.getDefaultParams()
        )
    }
    if (!disableTips.isNullOrEmpty()) {
        val toast = ToastBuilder(view)
        toast.setMessage(disableTips)
        toast.show()
        return
    }
    if ((cameraEntranceVM.value.getState() as CameraEntranceState).status.isEnable && cameraEntranceVM.value.cameraStatus.isEnable) {
        val hostActivity = HostActivityUtils.getHostActivity(assem)
        if (hostActivity != null) {
            IMMediaServiceInternalBridge.initialize()?.openCameraPage(
                sessionInfo,
                (cameraEntranceVM.value.getState() as CameraEntranceState).status,
                DefaultParamsProvider.getDefaultParams()
            )
            IMMediaServiceInternalBridge.initialize()?.sendSharedMedia(
                hostActivity, sessionInfo.conversationId,
                sessionInfo.singleChatFromUser?.displayName, sessionInfo.chatType, null,
                ChatRoomEventTrackingStore.getEventInfo(sessionInfo.uuid),
                sessionInfo.singleChatFromUserId, sessionInfo.conversationId,
                ReferenceInfoFactory.buildQuoteMode(replyState), null, ChatSendParams.DM_DEFAULT_MULTIPLE
            )
            val panelState: PanelStateViewModel =
                panelStateVM.value as PanelStateViewModel
            panelState.animateTo(
                CameraPanel.INSTANCE,
                (panelState.getHeightFlow().value as Number).toInt()
            )
        }
        return
    }
    val toast = ToastBuilder(view)
    toast.setMessageRes(2131831598)
    toast.show()
}

fun openDmCamera(
    host: ChatInputHost,
    view: View,
    inputStateHolder: InputStateHolder?,
    replyState: ReplyStateAbility
) {
    var fontData: DMCreativeStickerFontData? = null
    val chatContext = (SupervisorLazy(
        host.checkSupervisorPrepared(),
        ContextFinder(host, ChatContext::class.java, null)
    ).value ?: return) as ChatContext
    val sessionInfo: SessionInfo = chatContext.sessionInfo
        ?: return
    val inputFieldClass = InputFieldVM::class
    val inputVM = ViewModelLazies.create(
        host, ViewModelLazies.storeOwnerOf(host, inputFieldClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda86(inputFieldClass, 240),
        DmCameraInputVmDefaults.INSTANCE, null, true
    )
    val panelStateClass = PanelStateViewModel::class
    val panelStateVM = ViewModelLazies.create(
        host, ViewModelLazies.storeOwnerOf(host, panelStateClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda86(panelStateClass, 241),
        DmCameraPanelStateVmDefaults.INSTANCE, null, true
    )
    val cameraClass = ChatRoomCameraVM::class
    val cameraEntranceVM: AssemVMLazy<CameraEntranceState, ChatRoomCameraVM> = ViewModelLazies.create(
        host, ViewModelLazies.storeOwnerOf(host, cameraClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda86(cameraClass, 242),
        DmCameraVmDefaults.INSTANCE, null, true
    )
    val status: FeatureStatus = (cameraEntranceVM.value.getState() as CameraEntranceState).status
    val disableTips: String? = cameraEntranceVM.value.cameraDisabledTips
    if (status == FeatureStatus.FEATURE_STATUS_DISABLED) {
        IMMediaServiceInternalBridge.initialize()?.launchCamera(
            sessionInfo, status, null, null, null,
            null, null, null, null, null, false, DefaultParamsProvider.getDefaultParams()
        )
    }
    if (!disableTips.isNullOrEmpty()) {
        val toast = ToastBuilder(view)
        toast.setMessage(disableTips)
        toast.show()
        return
    }
    if ((cameraEntranceVM.value.getState() as CameraEntranceState).status.isEnable && cameraEntranceVM.value.cameraStatus.isEnable) {
        IMCrossAppFeatureDiffApi.getApi()?.prepare()
        val inputText = ((inputVM.value as InputFieldVM).inputState.value as InputFieldState).text
        val displayText: String? = EmojiIdMapper.convertToDisplayText(inputText)
        val inputState = inputStateHolder?.getInputStateFlow()?.value
        val isGroupChat = sessionInfo.isGroupChat
        val conversationId = sessionInfo.conversationId
        // The text is only turned into a camera sticker when every gate allows it.
        val showTextSticker: Boolean =
            !((!(MediaInputCameraSetting.enabled.value as Boolean) && inputState is ChatMediaState)
                || (isGroupChat && !ConversationGuard.INSTANCE.isConversationAllowed(conversationId, true))
                || !ChatFeatureGate.isEnabled()
                || !TextChecks.hasText(displayText?.trim()))

        val currentInputState = inputStateHolder?.getInputStateFlow()?.value as ChatInputState?
        val mediaState: ChatInputState? = if (currentInputState is ChatMediaState) currentInputState else null
        IMMediaServiceInternalBridge.initialize()?.launchCamera(
            sessionInfo, (cameraEntranceVM.value.getState() as CameraEntranceState).status, null,
            null, showTextSticker, null, null, null, null, if (mediaState != null) 0.0 else null,
            mediaState != null, DefaultParamsProvider.getDefaultParams()
        )
        val panelState: PanelStateViewModel =
            panelStateVM.value as PanelStateViewModel
        panelState.animateTo(
            CameraPanel.INSTANCE,
            (panelState.getHeightFlow().value as Number).toInt()
        )
        val hostActivity = HostActivityUtils.getHostActivity(host)
        if (hostActivity != null) {
            val bridge = IMMediaServiceInternalBridge.initialize()
            if (bridge != null) {
                val chatConversationId: String = sessionInfo.conversationId
                val chatType: Int = sessionInfo.chatType
                val singleChatFromUserId: String = sessionInfo.singleChatFromUserId ?: ""
                val displayName = getSessionDisplayName(sessionInfo)
                if (showTextSticker) {
                    val location = ChatFeatureGate.getConfig().location
                    val topLocation = StickerLocation.TOP.locationValue
                    var offsetY = 0.0f
                    if (location == topLocation) {
                        val context = host.context
                        if (context != null) {
                            offsetY = ScreenMetrics.getStatusBarHeight(context)
                        }
                        offsetY *= -0.3f
                    }
                    // Maps the configured sticker style to the camera's style value.
                    val style = ChatFeatureGate.getConfig().style
                    val stickerStyle: Int = when (style) {
                        StickerStyle.NORMAL.styleValue -> 1
                        StickerStyle.OUTLINE.styleValue -> 4
                        StickerStyle.BACKGROUND.styleValue -> 2
                        else -> 1
                    }
                    val colorText = StringBuilderPool.release(
                        StringBuilderPool.acquire().append('#')
                            .append(ChatFeatureGate.getConfig().color.replace("0x", "", false))
                    )
                    val stickerText = displayText!!.trim()
                    val font = ChatFeatureGate.getConfig().font.toString()
                    val parsedColor = ColorProtector.parseColor(colorText)
                    fontData = DMCreativeStickerFontData(stickerText, font, stickerStyle, offsetY, parsedColor)
                }
                bridge.launchEffectCamera(
                    hostActivity, chatConversationId, chatType,
                    singleChatFromUserId, displayName, null, null,
                    "chat_page_camera", fontData, null, mediaState != null, null, null,
                    ChatRoomEventTrackingStore.getEventInfo(sessionInfo.uuid),
                    27, "dm_camera", null, null, false, true, true,
                    true, ReferenceInfoFactory.buildQuoteMode(replyState)
                )
            }
        }
        return
    }
    val toast = ToastBuilder(view)
    toast.setMessageRes(2131831598)
    toast.show()
}

fun resetInputOnTextCameraEvent(
    lifecycleRegistry: LifecycleRegistry,
    curUserId: String,
    editText: EditText
) {
    DMCameraFeature.prepareCamera()?.obtainImageSelector(
        TextCameraParams(
            editText,
            curUserId
        )
    )?.run {
        val observer = ResetInputOnTextCameraEventObserver(this)
        bind()
        lifecycleRegistry.addObserver(observer)
    }
}

fun resetReplyStateOnCameraAlbumPhotoSent(
    lifecycleRegistry: LifecycleRegistry,
    curUserId: String,
    messageReplyViewModel: MessageReplyVM
) {
    DMCameraFeature.prepareCamera()?.createEffectPanel(
        ReplyCameraParams(curUserId, messageReplyViewModel)
    )?.run {
        val observer = ResetReplyStateOnCameraAlbumPhotoSentObserver(this)
        bind()
        lifecycleRegistry.addObserver(observer)
    }
}

fun collectCameraEvents(assem: UIAssem) {
    val chatContext = (SupervisorLazy(
        assem.checkSupervisorPrepared(),
        ContextFinder(assem, ChatContext::class.java, null)
    ).value ?: return) as ChatContext
    val sessionInfo: SessionInfo = chatContext.sessionInfo ?: return
    val cameraClass = ChatRoomCameraVM::class
    val cameraEntranceVM = ViewModelLazies.create(
        assem, ViewModelLazies.storeOwnerOf(assem, cameraClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda86(cameraClass, 243),
        CameraEventsVmDefaults.INSTANCE, null, true
    )
    assem.lifecycleScope.launch(
        DispatcherHolder.dispatcher,
        block = CameraEventsCollector(cameraEntranceVM, sessionInfo, null)
    )
}

fun collectCameraStatus(assem: UIAssem) {
    val chatContext = (SupervisorLazy(
        assem.checkSupervisorPrepared(),
        ContextFinder(assem, ChatContext::class.java, null)
    ).value ?: return) as ChatContext
    val sessionInfo: SessionInfo = chatContext.sessionInfo ?: return
    val cameraClass = ChatRoomCameraVM::class
    val cameraEntranceVM = ViewModelLazies.create(
        assem, ViewModelLazies.storeOwnerOf(assem, cameraClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda86(cameraClass, 244),
        CameraStatusVmDefaults.INSTANCE, null, true
    )
    assem.lifecycleScope.launch(
        DispatcherHolder.dispatcher,
        block = CameraStatusCollector(cameraEntranceVM, sessionInfo, null)
    )
}

fun triggerAlbumUpdateGuidePopupView(
    assem: UIAssem,
    guideView: View,
    cameraInputVM: CameraInputVM
) {
    val chatContext = (SupervisorLazy(
        assem.checkSupervisorPrepared(),
        ContextFinder(assem, ChatContext::class.java, null)
    ).value ?: return) as ChatContext
    val inputPanelSizeClass = InputPanelSizeViewModel::class
    val inputHeightVM = ViewModelLazies.create(
        assem, ViewModelLazies.storeOwnerOf(assem, inputPanelSizeClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda78(inputPanelSizeClass, 194),
        GuideViewInputHeightVmDefaults.INSTANCE, null, true
    )
    val panelStateClass = PanelStateViewModel::class
    val panelStateVM = ViewModelLazies.create(
        assem, ViewModelLazies.storeOwnerOf(assem, panelStateClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda78(panelStateClass, 195),
        GuideViewPanelStateVmDefaults.INSTANCE, null, true
    )
    val factory: HasDefaultViewModelProviderFactory? =
        pluggableSpiForReal(IAlbumUpdateGuideViewModelProvider::class.java)
    val factoryProducer: Function0<*>? = factory?.defaultViewModelProviderFactory
        ?.let { AwS524S0100000_21_I1(it, 1347) }
    val guideViewModel = PluggableViewModelLazy(
        IAlbumUpdateGuideViewModel::class,
        null,
        VmKeyFactory(),
        ViewModelLazies.defaultVmFactoryOf(assem),
        factoryProducer ?: DefaultFactoryProducers.of(assem),
        AFwS187S0000000_21_I1.`get$arr$`(508),
        AwS524S0100000_21_I1(assem, 1346),
        HostOwnerProvider(assem, true, true),
        HostArgsProvider(assem)
    )
    val guidePopup = lazy(AwS129S0400000_21_I1(assem, guideView, chatContext, guideViewModel, 1))
    if ((GuideSendOnAlbumUpdateSettings.config.value as IMGuideSendOnAlbumUpdateConfig).isEnabled
        && !chatContext.albumGuideShown && chatContext.sessionInfo!!.isFullScreen
    ) {
        assem.lifecycleScope.launch(
            block = TriggerAlbumUpdateGuidePopupViewAction(
                cameraInputVM, chatContext, assem, guideViewModel, panelStateVM, inputHeightVM, guidePopup, null
            )
        )
        assem.lifecycleScope.launch(
            block = AlbumUpdateGuideCheck(inputHeightVM, guidePopup, null)
        )
    }
}

fun triggerAlbumUpdateGuidePopupWindow(
    assem: UIAssem,
    view: View,
    cameraInputVM: CameraInputVM
) {
    val chatContext = (SupervisorLazy(
        assem.checkSupervisorPrepared(),
        ContextFinder(assem, ChatContext::class.java, null)
    ).value ?: return) as ChatContext
    val inputPanelSizeClass = InputPanelSizeViewModel::class
    val inputHeightVM = ViewModelLazies.create(
        assem, ViewModelLazies.storeOwnerOf(assem, inputPanelSizeClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda78(inputPanelSizeClass, 196),
        GuideWindowInputHeightVmDefaults.INSTANCE, null, true
    )
    val panelStateClass = PanelStateViewModel::class
    val panelStateVM = ViewModelLazies.create(
        assem, ViewModelLazies.storeOwnerOf(assem, panelStateClass), DefaultVmScope.INSTANCE,
        VmOwnerProviders.defaultProvider, VmFactoryLambda78(panelStateClass, 197),
        GuideWindowPanelStateVmDefaults.INSTANCE, null, true
    )
    val factory: HasDefaultViewModelProviderFactory? =
        pluggableSpiForReal(IAlbumUpdateGuideViewModelProvider::class.java)
    val factoryProducer: Function0<*>? = factory?.defaultViewModelProviderFactory
        ?.let { AwS524S0100000_21_I1(it, 1345) }
    val guideViewModel = PluggableViewModelLazy(
        IAlbumUpdateGuideViewModel::class,
        null,
        VmKeyFactory(),
        ViewModelLazies.defaultVmFactoryOf(assem),
        factoryProducer ?: DefaultFactoryProducers.of(assem),
        AFwS187S0000000_21_I1.`get$arr$`(509),
        AwS524S0100000_21_I1(assem, 1348),
        HostOwnerProvider(assem, true, true),
        HostArgsProvider(assem)
    )
    val guidePopup = lazy(AwS243S0300000_21_I1(view, chatContext, guideViewModel, 20))
    if ((GuideSendOnAlbumUpdateSettings.config.value as IMGuideSendOnAlbumUpdateConfig).isEnabled
        && !chatContext.albumGuideShown && chatContext.sessionInfo!!.isFullScreen
    ) {
        assem.lifecycleScope.launch(
            block = TriggerAlbumUpdateGuidePopupWindowAction(
                cameraInputVM, chatContext, assem, guideViewModel, panelStateVM, inputHeightVM, guidePopup, null
            )
        )
        assem.lifecycleScope.launch(
            block = AlbumUpdateGuideCheckWindow(inputHeightVM, guidePopup, null)
        )
    }
}

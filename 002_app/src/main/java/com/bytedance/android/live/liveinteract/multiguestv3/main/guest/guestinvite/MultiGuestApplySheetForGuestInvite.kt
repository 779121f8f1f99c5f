package com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite

import app.ui.ViewUtils
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.DpConverter
import app.ui.StyledTextView
import app.ui.ResourceUtils
import app.ui.DimenUtils
import app.ui.ViewVisibility
import app.ui.Logger13
import app.ui.RoomDataKey
import app.ui.ActionButton2
import app.ui.RoomIdProvider
import app.ui.SettingsHolder3
import app.ui.ViewHider2
import app.ui.ContextUtils
import app.ui.DataChannelProvider
import app.ui.AbilityHostKey
import app.ui.ApplyMonitor
import app.ui.ApplyParams
import app.ui.ShareRevenueUtils
import app.ui.ShareRevenueState
import app.ui.AbilityResolver
import app.ui.GiantCardHost
import app.ui.LinkMicState
import app.ui.ApplySourceHolder
import app.ui.FeatureFlags9
import app.ui.ToastUtils
import app.ui.AvatarGroupHelper
import app.ui.AvatarGroupConfig
import app.ui.ApplyPermissionInterceptor
import app.ui.ApplyRequest
import app.ui.ShareRevenueStatusProperty
import app.ui.ShareRevenueConfigProperty
import app.ui.GuestInviteSettings
import app.ui.EventTracker
import app.ui.GuestApplyCallback
import app.ui.ApplyInterceptor
import app.ui.ApplyStatusListener
import app.ui.GuestInviteSheetArgs
import app.ui.ApplyReporter
import app.ui.OwnerNicknameKey
import app.ui.SheetConfig
import app.listener.ActionClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestApplySucceedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AutoOpenGuestApplyDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.interceptor.FansRequiredInterceptor
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestGuestShareRevenueViewModel
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R

class MultiGuestApplySheetForGuestInvite(sheetArgs: GuestInviteSheetArgs?) : LiveSheetFragment(), GuestApplyCallback {

    constructor() : this(null)

    var sheetArgs: GuestInviteSheetArgs? = sheetArgs
    var avatarPairView: AvatarGroupHelper? = null
    var avatarContainer: FrameLayout? = null
    var closeIcon: LiveIconView? = null
    var titleView: StyledTextView? = null
    var statusView: StyledTextView? = null
    var confirmButton: ActionButton2? = null
    var cancelButton: ActionButton2? = null
    var applyRequest: ApplyRequest? = null
    var shareRevenueViewModel: MultiGuestGuestShareRevenueViewModel? = null
    var callbackHandled = false
    var interceptorChain: ApplyPermissionInterceptor? = null
    var fansRequiredInterceptor: FansRequiredInterceptor? = null

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSHELIOSwiZygmLTY4ZygmLTY4ICElITEpZwImJDElDjo2OzENOT8/MRYkLConDio+Djo2OzEFJzk6PCA="
    }
    val lazyFlag = FeatureFlags9.lazyMode

    val shareRevenueViewModelLazy = if (lazyFlag < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 209)) else null
    val guestInterceptorLazy = if (lazyFlag < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(67)) else null
    val fansInterceptorLazy = if (lazyFlag < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(68)) else null

    val guestInviteViewModelLazy = LazyFactory.create(AwS521S0100000_18_I1(this, 208))


    val dataChangeListener = ApplyStatusListener(this)

    fun refreshStatusText() {
        val state = getShareRevenueViewModel()?.getState() as? ShareRevenueState
        statusView?.text = ShareRevenueUtils.getStatusText(state?.status ?: 0, state?.shareRatio)
    }

    fun reportApply(applyFrom: String) {
        val startTime = System.currentTimeMillis()
        ApplyReporter.reportApply(
            enterFrom = applyFrom, time = System.currentTimeMillis() - startTime,
            actionType = "apply", dataChannel = DataChannelProvider.of(this)
        )
    }


    fun getShareRevenueViewModel(): MultiGuestGuestShareRevenueViewModel? {
        if (lazyFlag < 0) return shareRevenueViewModelLazy?.getValue() as? MultiGuestGuestShareRevenueViewModel
        var model = shareRevenueViewModel
        if (model == null) {
            model = if (ShareRevenueUtils.isEnabled(false)) {
                DataChannelProvider.of(this).let { dataChannel ->
                    dataChannel?.get(AbilityHostKey::class.java)?.let {
                        ISharedRevenueAbility::class.java.let { interfaceClass ->
                            AbilityResolver.resolve(it, interfaceClass, null)
                        }
                    }
                }?.getShareRevenueViewModel()
            } else {
                null
            }
            shareRevenueViewModel = model
        }
        return model
    }

    fun getGuestInviteViewModel(): GuestInviteViewModel? {
        val dataChannel = DataChannelProvider.of(this)
        val guestInviteAbility = dataChannel?.get(AbilityHostKey::class.java)?.let {
            IGuestInviteAbility::class.java.let { interfaceClass ->
                AbilityResolver.resolve(it, interfaceClass, null)
            }
        }
        return guestInviteAbility?.getViewModel()
    }

    fun sendInviteRequest() {
        var applyRequest = this.applyRequest
        if (applyRequest == null) {
            applyRequest = ApplyRequest(
                ContextUtils.unwrapContext(context, true),
                DataChannelProvider.of(this), AwS552S0100000_18_I1(this, 213),
                AFwS139S0000000_18_I1.`get$arr$`(69)
            )
            this.applyRequest = applyRequest
        }

        applyRequest?.let {
            val interceptorChain =
                if (lazyFlag < 0) guestInterceptorLazy?.getValue() as ApplyInterceptor
                else this.interceptorChain ?: ApplyPermissionInterceptor().also { this.interceptorChain = it }
            if (interceptorChain.intercept(it, false)) {
                Logger13.info("MultiGuestApplySheetForGuestInvite", "sendRequest by Intercepted")
                return
            }

            val fansRequiredInterceptor =
                if (lazyFlag < 0) fansInterceptorLazy?.getValue() as ApplyInterceptor
                else
                    this.fansRequiredInterceptor ?: FansRequiredInterceptor().also {
                        this.fansRequiredInterceptor = it
                    }
            //判断是否需要成为用户的粉丝
            if (fansRequiredInterceptor.intercept(it, false)) {
                Logger13.info("MultiGuestApplySheetForGuestInvite", "sendRequest by Intercepted")
                return
            }
        }

        ApplyMonitor.onApplyStart()
        ApplySourceHolder.source = "invited_by_guest"
        sheetArgs?.let {
            // 通过嘉宾邀请发起连线申请
            it.applyHandler?.sendApply(
                ApplyParams(
                    null, 0, 11,
                    this.applyRequest?.requestType == 101,
                    0, false, 3,
                    getGuestInviteViewModel()?.getState()?.inviteInfo?.inviterId ?: 0L,
                    null, 0L, null,
                    getGuestInviteViewModel()?.getState()?.inviteInfo?.inviteSource ?: "",
                    false
                )
            )
        }
    }

    fun updateApplyButton() {

        when (SettingsHolder3.getInstance().applyStatus) {
            1 -> {
                cancelButton?.let { ViewHider2.hide(it) }
                confirmButton?.text = ResourceUtils.getString(2131841894)
                confirmButton?.setButtonVariant(1)
            }

            -1, 0 -> {
                cancelButton?.let { ViewVisibility.setVisibility(0, it) }
                confirmButton?.text = ResourceUtils.getString(2131845294)
                confirmButton?.setButtonVariant(0)
            }
        }
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            cornerRadius = DimenUtils.toFloat(DpConverter.dpToPx(12))
            canceledOnTouchOutside = true
        }
    }

    override fun createSheetConfig(): SheetConfig {
        return SheetConfig().apply {
            draggable = false
        }
    }

    override fun onCancelled() {
    }

    override fun onFailure(throwable: Throwable?) {
    }

    override fun onLoadError(throwable: Throwable?) {
    }

    override fun onSubmitError(throwable: Throwable?) {
    }

    override fun onComplete() {
    }

    override fun onDismiss(animation: Int) {
        if (!callbackHandled) {
            sheetArgs?.dismissCallback?.invoke()
        }
        callbackHandled = false
        sheetArgs = null
        getGuestInviteViewModel()?.let {
            Logger13.info("GuestInviteViewModel", "reset vm State")
            it.setState(AFwS182S0000000_18_I1.`get$arr$`(274))
        }

        SettingsHolder3.getInstance().removeListener(dataChangeListener)
    }

    override fun onApplySuccess() {
        ToastUtils.show(2131843407)
        DataChannelProvider.of(this)?.put(LinkInRoomGuestApplySucceedEvent::class.java, "" to false)
        close(1)

        var autoConnectCheckPassed = false
        if (GuestInviteSettings.isAutoOpenEnabled()) {
            val currentSheetArgs = sheetArgs
            val isGiantCard = currentSheetArgs?.hostRef?.get() is GiantCardHost

            if (!isGiantCard &&
                (sheetArgs?.hostRef?.get() is GiantCardHost || !LinkMicState.isActive()) &&
                !RoomIdProvider.isBlocked()
            ) {
                val holder = PlaybookUtilKt.getMultiGuestDataHolder()
                val settings = holder?.getAnchorPanelSettings()
                val applierSortSetting = if (settings != null) {
                    settings.applierSortSetting
                } else {
                    val room = DataChannelGlobal.get(RoomDataKey::class.java) as Room?
                    val multiLiveUserSettings = room?.multiLiveUserSettings ?: return
                    val multiLiveUserApplySettings = multiLiveUserSettings.multiLiveUserApplySettings ?: return
                    val multiLiveUserApplyPermission = multiLiveUserApplySettings.multiLiveUserApplyPermission ?: return
                    multiLiveUserApplyPermission.applierSortSetting.toInt()
                }
                if (applierSortSetting == 1) {
                    autoConnectCheckPassed = true
                }
            }
            if (autoConnectCheckPassed) {
                DataChannelProvider.of(this)?.post(AutoOpenGuestApplyDialogEvent::class.java)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        avatarContainer = view.findViewById(R.id.is0)
        closeIcon = view.findViewById(R.id.m6l)
        cancelButton = view.findViewById(R.id.cza)
        confirmButton = view.findViewById(R.id.d19)
        titleView = view.findViewById(R.id.omr)
        statusView = view.findViewById(R.id.xml)
        // 头像控件
        avatarContainer?.let { container ->
            avatarPairView = AvatarGroupHelper(container, AvatarGroupConfig(false, 32.0f, 1.0f, 14.0f))
        }
        titleView?.text = ResourceUtils.formatString(
            2131854677,
            getGuestInviteViewModel()?.getState()?.inviteInfo?.inviterName
                ?: DataChannelProvider.of(this)?.get(OwnerNicknameKey::class.java) ?: ""
        )
        refreshStatusText()

        val showGuestAvatar = getGuestInviteViewModel()?.getState()?.inviteInfo?.inviterAvatar ?: ImageModel()
        Logger13.info("MultiGuestApplySheetForGuestInvite", showGuestAvatar.toString())
        avatarPairView?.setAvatars(
            ListUtils.listOf(
                getGuestInviteViewModel()?.getState()?.inviteInfo?.inviterAvatar ?: ImageModel(),
                UserService.getInstance().user().getCurrentUser().avatarThumb
            )
        )

        updateApplyButton()
        sheetArgs?.applyHandler?.setCallback(this)
        closeIcon?.let {
            // 设置关闭事件点击
            ViewUtils.setIconClickListener(it, ActionClickListener(this, 196))
        }
        cancelButton?.let {
            ViewUtils.setButtonClickListener(it, ActionClickListener(this, 197))
        }
        confirmButton?.let {
            // 设置同意事件点击
            ViewUtils.setButtonClickListener(it, ActionClickListener(this, 198))
        }
        SettingsHolder3.getInstance().addListener(dataChangeListener)

        getShareRevenueViewModel()?.let {
            it.subscribeState(ShareRevenueStatusProperty.INSTANCE, this, AwS552S0100000_18_I1(this, 763))
        }
        getShareRevenueViewModel()?.let {
            it.subscribeState(ShareRevenueConfigProperty.INSTANCE, this, AwS552S0100000_18_I1(this, 764))
        }
        getShareRevenueViewModel()?.refresh()
        // 打点日志的处理
        ApplySourceHolder.source = "invited_by_guest"
        EventTracker.track(0, 0, null, null, eventName = "inviteByGuestV", action = "show")
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ViewUtils.inflate(inflater, R.layout.hmk, container, false)
    }

    override fun getDialog(): LiveDialogFragment? {
        return null
    }
}

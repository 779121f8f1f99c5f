package com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior

import app.ui.BasePopupWindow
import app.ui.BattleEventReporter
import app.ui.BooleanUtils
import app.ui.BubbleBuilder
import app.ui.BubbleTask
import app.ui.ButtonView
import app.ui.CrashReporter
import app.ui.DataHolderName
import app.ui.DeviceSupport
import app.ui.DialogBuilderCore
import app.ui.DialogUtils
import app.ui.DisposableBag
import app.ui.GuideType
import app.ui.LiveSettings5
import app.ui.LiveToolbarCallbacks
import app.ui.ObservableWrapper2
import app.ui.OfflineTestFlags
import app.ui.ResourceUtils
import app.ui.StyledTextView
import app.ui.TooltipManager
import app.ui.ViewUtils9
import app.ui.VoiceChatDialogDrawableAlt
import app.ui.VoiceChatDialogStyleAlt
import app.ui.VoiceChatFlag
import app.ui.VoiceWaveBubbleShowListener
import app.ui.ItemHost
import app.ui.ToolbarListener
import app.ui.ToolbarListenerRegistry
import app.ui.RedDotController
import app.ui.GuestPreviewEvent
import app.ui.GuestMenuCallback
import app.ui.MenuVisibilityChannel
import Y.ACListenerS100S0200000_18_I1
import Y.ConsumerDispatcher2
import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AvatarToolTipsShowEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3PreviewPanelV2OpenEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ShowInviteGuestBackEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestApplicantNumChangedForModeratorChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestManageBehaviorRedDotSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVoiceWavePrivilegeSetting
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.Event
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS209S0300000_18_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R

class ToolbarMultiGuestManageBehavior(
    @JvmField val isLinkRoom: Boolean
) : LiveToolbarCallbacks, ToolbarListener {

    @JvmField val visibilityState = lazy(AFwS139S0000000_18_I1.`get$arr$`(41))
    @JvmField val interactState = lazy(AFwS139S0000000_18_I1.`get$arr$`(42))
    @JvmField val disposables = DisposableBag()
    @JvmField var redDotView: StyledTextView? = null
    @JvmField var dataChannel: DataChannel? = null
    @JvmField var toolbarView: ItemHost? = null
    @JvmField var guestMenuModel: VoiceChatDialogDrawableAlt? = null
    @JvmField var menuItems: List<DialogBuilderCore>? = null
    @JvmField var actionSheet: LiveActionSheetDialog? = null
    @JvmField var popupWindow: BasePopupWindow? = null
    @JvmField val textViews = mutableListOf<TextView>()

    @DataHolderName(name = "MULTI_GUEST_DATA_HOLDER")
    @JvmField var mMultiGuestDataHolder: MultiGuestDataHolder? = null

    @JvmField var multiGuestEnabled: Boolean = false

    companion object {
        const val DEFAULT_COUNT = 0
    }

    class ShowMultiGuestMenuEvent : Event<VoiceChatFlag>()

    fun getMultiGuestDataHolder(): MultiGuestDataHolder? {
        val holder = mMultiGuestDataHolder
        return holder
    }

    fun createGuestMenuModel(): VoiceChatDialogDrawableAlt {
        val builder = VoiceChatDialogStyleAlt()
        val args = arrayOfNulls<Any>(1)
        val count = dataChannel?.get(MultiGuestApplicantNumChangedForModeratorChannel::class.java) as? Int
        args[0] = count ?: DEFAULT_COUNT
        builder.title = ResourceUtils.getString(2131844710, args)
        builder.callback = GuestMenuCallback(this)
        val model = VoiceChatDialogDrawableAlt(builder)
        guestMenuModel = model
        return model
    }

    // The menu is shown as a popup window or as an action sheet, depending on the device mode
    fun isMenuShowing(): Boolean {
        return if (DeviceSupport.isEnabled(null) && DeviceSupport.isLargeScreen()) {
            val popup = popupWindow
            BooleanUtils.isTrue(popup?.isShowing)
        } else {
            val dialog = actionSheet
            BooleanUtils.isTrue(dialog?.isShowing)
        }
    }

    override fun dismissMenu(force: Boolean) {
        if (isMenuShowing()) {
            val dialog = actionSheet
            dialog?.let {
                it.dismiss()
                DialogUtils.recycle(it)
            }
            val popup = popupWindow
            popup?.dismiss()
            val channel = dataChannel
            channel?.post(ShowMultiGuestMenuEvent::class.java, VoiceChatFlag(false))
        }
    }

    fun updateRedDot(count: Int) {
        if (!MultiGuestManageBehaviorRedDotSetting.INSTANCE.enable()) {
            return
        }
        val view = (toolbarView as? ButtonView)?.getBadgeAnchor() ?: toolbarView?.getIconView()
        if (count > 0) {
            view?.let {
                var horizontal = ResourceUtils.dp2px(8.0f).toInt().toFloat()
                var vertical = ResourceUtils.dp2px(8.0f).toInt().toFloat()
                if (LiveToolbarUIConfig.noText()) {
                    vertical = ResourceUtils.dp2px(14.0f).toInt().toFloat()
                    horizontal = ResourceUtils.dp2px(6.0f).toInt().toFloat()
                }
                ViewUtils9.showRedDot(it, count, vertical, horizontal)
                val parent = it.parent
                parent?.let { view ->
                    if (view is ViewGroup) {
                        view.setClipChildren(false)
                    }
                }
            }
        } else {
            view?.let {
                ViewUtils9.hideRedDot(it)
            }
        }
    }

    override fun setMuted(muted: Boolean) {}

    override fun canShow(): Boolean {
        return true
    }

    override fun getDurationMs(): Long {
        return 500L
    }

    override fun isAnimating(): Boolean {
        return true
    }

    override fun onAttach() {}

    override fun onDetach() {}

    override fun onShow() {}

    override fun onHide() {}

    override fun onViewTouched(view: View): Boolean {
        return false
    }

    override fun onClick(view: View) {
        if (multiGuestEnabled) {
            val channel = dataChannel
            val room = channel?.get(RoomChannel::class.java) as? Room
            val owner = room?.owner
            val followStatus = if (channel == null || room == null || owner == null) 0L else owner.followInfo?.followStatus ?: 0L
            val mapName = "multi_guest"

            BattleEventReporter.logButtonClick(
                "connection_button",
                followStatus,
                true,
                mapName,
                dataChannel,
                "liveHome",
                "multiguestBtn",
                null
            )

            if (multiGuestEnabled) {
                dataChannel?.put(MenuVisibilityChannel::class.java, true)
            }
            dataChannel?.post(
                MultiGuestV3PreviewPanelV2OpenEvent::class.java,
                GuestPreviewEvent(
                    null,
                    "guest_icon",
                    "button_icon",
                )
            )
        } else {
            dataChannel?.post(
                ShowMultiGuestMenuEvent::class.java,
                VoiceChatFlag(true)
            )
        }
    }

    override fun onItemClicked(itemHost: ItemHost, channel: DataChannel?) {
        CrashReporter.INSTANCE.track(this)
        dataChannel = channel
        channel?.observe(ShowMultiGuestMenuEvent::class.java, this, AwS383S0200000_18_I1(this, itemHost, 21))
        toolbarView = itemHost
        redDotView = itemHost.findViewById<StyledTextView?>(R.id.view_red_dot_num)
        val title = itemHost.findViewById<TextView?>(R.id.toolbar_item_title)
        title?.setText(2131855997)
        channel?.let { dataChannel ->
            dataChannel.observe(MultiGuestApplicantNumChangedForModeratorChannel::class.java, this, AwS552S0100000_18_I1(this, 118))
            dataChannel.observe(AvatarToolTipsShowEvent::class.java, this, AwS209S0300000_18_I1(itemHost, dataChannel, this, 6))
            dataChannel.observe(ShowInviteGuestBackEvent::class.java, this, AwS383S0200000_18_I1(itemHost, dataChannel, 22))
        }
        ToolbarListenerRegistry.addListener(this)
        RedDotController.register(4, redDotView, true)

        if (OfflineTestFlags.isOfflineOrTest) {
            val observable = MultiGuestLayoutRenderV2.layoutEvents
                .map(ConsumerDispatcher2(this, itemHost, 4))
            val disposable = ObservableWrapper2(observable).schedule().subscribe()
            disposables.add(disposable)
        }

        if (MultiGuestVoiceWavePrivilegeSetting.INSTANCE.enable() && !LiveSettings5.VOICE_WAVE_GUIDE_SHOWN.value) {
            itemHost.getContentView()?.let {
                val builder = BubbleBuilder(it)
                builder.stayDuration = 5000L
                builder.showTriangle = true
                builder.setContent(2131856314)
                builder.showCloseIcon = VoiceWaveBubbleShowListener.INSTANCE
                builder.clickListener = ACListenerS100S0200000_18_I1(it, this, 47)
                val bubbleTask = BubbleTask(builder)
                TooltipManager.INSTANCE.show(bubbleTask, GuideType.MULTI_GUEST_VOICE_WAVE_GUIDE, dataChannel)
            }
        }

        val count = channel?.get(MultiGuestApplicantNumChangedForModeratorChannel::class.java) as? Int
        updateRedDot(count ?: DEFAULT_COUNT)
    }

    override fun onItemAction(itemHost: ItemHost, channel: DataChannel?) {
        ToolbarListenerRegistry.removeListener(this)
        val view = (itemHost as? ButtonView)?.getBadgeAnchor() ?: itemHost.getIconView()
        view?.let { ViewUtils9.hideRedDot(it) }
        toolbarView = null
        actionSheet?.let { dialog ->
            dialog.dismiss()
            DialogUtils.recycle(dialog)
        }
        actionSheet = null
        guestMenuModel = null
        menuItems = null
        popupWindow?.dismiss()
        popupWindow = null
        channel?.removeObservers(this)
        RedDotController.unregister(4)
        disposables.clear()
    }

    override fun updateData(channel: DataChannel?) {}

    override fun refresh() {}

    override fun bindChannel(channel: DataChannel) {}
}

package app.ui

import Y.ConsumerDispatcher2
import Y.ConsumerDispatcher3
import Y.DialogClickListener
import app.lambdas.DialogDismissListener
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.BaseLiveShowViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.moderator.LiveShowModeratorWidget
import com.bytedance.android.live.liveinteract.multilive.model.CreateShowParams
import com.bytedance.android.live.liveinteract.multilive.model.ShowAgainGuestParams
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentParams
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS68S0100100_18_I1
import webcast.data.multi_guest_play.ShowConfig
import webcast.data.multi_guest_play.ShowContent

// 连麦助手下的连麦管理控制类
class ModeratorShowController(val widget: LiveShowModeratorWidget) : MultiGuestActions {

    companion object {
        fun getUserNickname(content: ShowContent?, userId: Long): String? {
            return content?.let {
                val user = it.showingAndReadyList?.firstOrNull { user -> user.userId == userId }
                    ?: it.finishedList?.firstOrNull { user ->  user.userId == userId }
                user?.nickname
            }
        }
    }

    // 显示二次确认对话框
    override fun showConfirmDialog() {
        val builder = AlertDialogBuilder(widget.context)
        with(builder) {
            setTitle(R.string.ttlive_show_direct_next_confirm_title)
            setMessage(R.string.ttlive_show_direct_next_confirm_content)
            setPositiveButton(R.string.ttlive_show_direct_next_confirm_ok, DialogClickListener(widget, 12))
            setNegativeButton(R.string.ttlive_cancel) { _, _ -> }
        }
        builder.create().safeShow()
    }

    override fun inviteGuests(list: List<CreateShowParams.ListUser>, params: BannerParams) {
        widget.viewModel?.createShow(ShowErrorCallback(widget), list, null)
        val config = widget.viewModel?.showConfig?.value
        AnalyticsParams.logInviteGuests(config?.durationPerGuest ?: 300L,
            config?.allowOpenMicFreely ?: false
        )
    }

    // 显示麦位设置弹窗
    override fun showMicSettings() {
        if (widget.micSettingDialog?.isShowing == true) {
            return
        }
        if (widget.micSettingDialog == null) {
            widget.micSettingDialog = widget.viewModel?.showConfig?.value?.let { showConfig ->
                MicSettingHolder(widget.context, widget.micSettingData, showConfig, widget.dataChannel,
                    widget.viewModel?.seatMode ?: 0, null)
            }
        }
        widget.micSettingDialog?.let { dialog ->
            dialog.show()
            DialogLifecycleMonitor.onDialogShow(dialog)
            PopupMonitorServiceImpl.onPopupShow(dialog)
            DialogShowRecorder.record(dialog)
        }
        widget.micSettingDialog?.setOnDismissListener(DialogDismissListener(widget, 2))
        val showConfig: ShowConfig? = widget.viewModel?.showConfig?.value
        AnalyticsParams.logMicSettingShow(showConfig?.durationPerGuest ?: 300L,
            showConfig?.allowOpenMicFreely ?: false
        )
    }

    // 展示确认结束的弹窗
    override fun endShow() {
        if (widget.endShowDialog?.isShowing != true) {
            if (widget.endShowDialog == null) {
                widget.endShowDialog = ConfirmPanel(widget.context, widget.endShowParams)
            }
            widget.endShowDialog?.let { dialog ->
                dialog.show()
                DialogLifecycleMonitor.onDialogShow(dialog)
                PopupMonitorServiceImpl.onPopupShow(dialog)
                DialogShowRecorder.record(dialog)
            }
            widget.endShowDialog?.setOnDismissListener(DialogDismissListener(widget, 1))
        }
    }

    override fun startCountdown(duration: Long) {
        widget.viewModel?.skipTransition(duration, AwS68S0100100_18_I1(this, duration, 0))
    }

    override fun showAgainGuest(targetUserId: Long) {
        val viewModel = widget.viewModel ?: return
        val onSuccess = AwS68S0100100_18_I1(this, targetUserId, 1)
        val params = ShowAgainGuestParams()
        params.roomId = viewModel.roomId
        params.channelId = viewModel.channelId
        params.showId = BaseLiveShowViewModel.currentShowId()
        params.targetUserId = targetUserId
        LiveShowApiProvider.getApi()?.showAgainGuest(params)
            ?.compose(ResponseTransformer())
            ?.subscribe(ConsumerDispatcher3(onSuccess, 42), ErrorIgnorer2.INSTANCE)
            ?.let {
                viewModel.disposables.add(it)
            }
    }

    override fun updateScores(targetUserId: Long, preUserId: Long, nextUserId: Long) {
        val viewModel = widget.viewModel ?: return
        val onSuccess = AFwS139S0000000_18_I1.`get$arr$`(83)
        val params = UpdateShowContentParams()
        params.roomId = viewModel.roomId
        params.channelId = viewModel.channelId
        params.showId = BaseLiveShowViewModel.currentShowId()
        params.targetUserId = targetUserId
        params.preUserId = preUserId
        params.nextUserId = nextUserId
        params.updateType = 2
        viewModel.showConfig?.value?.let {
            params.transitionDurationOfConfig = it.transitionDurationOfConfig
        }
        LiveShowApiProvider.getApi()?.updateShowContent(params)
            ?.compose(ResponseTransformer())
            ?.subscribe(ConsumerDispatcher2(viewModel, onSuccess, 3), UpdateErrorHandler.INSTANCE)
            ?.let {
                viewModel.disposables.add(it)
            }
    }

    override fun setPlayListener(listener: AwS521S0100000_18_I1) {
        val roomOwnerId = RoomOwnerHelper.getRoomOwnerId() ?: 0L
        CrashReporter.logInfo("LiveShowAnchorWidget_onSkipTransitionClick roomOwnerId:$roomOwnerId")
        widget.viewModel?.skipTransition(roomOwnerId, AwS521S0100000_18_I1(listener, 283))
    }

    override fun showAbilityNames(abilities: List<String>) {
        DebugLogger2.log(12, LogTagBuilder.build(174, "LiveShowAnchorWidget"),
            "onSortedLinkMicIdChange, sortedLinkMicId=$abilities", null, null)
        widget.viewModel?.sortedLinkMicIds = abilities
    }
}

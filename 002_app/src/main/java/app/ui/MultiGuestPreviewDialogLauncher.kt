/*
 * Opens MultiGuestPreviewLiveSettingDialog for a caller that supplies a FragmentManager, the
 * source page and a DataChannel, and passes the page and the channel on to the dialog.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.broadcast.api.PreviewLiveResumeRoomChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.previewlive.MultiGuestPreviewLiveSettingDialog
import com.bytedance.ies.sdk.datachannel.DataChannel

object MultiGuestPreviewDialogLauncher : PreviewSettingDialogLauncher {
    /**
     * The dialog opens only when the channel holds false for PreviewLiveResumeRoomChannel. A null
     * channel, or any other value, shows a toast instead.
     */
    override fun showPreviewSettingDialog(manager: FragmentManager, fromPage: String, channel: DataChannel?) {
        // 仅在未恢复预览房间时展示设置弹窗
        if (channel?.get(PreviewLiveResumeRoomChannel::class.java) == false) {
            val dialog = MultiGuestPreviewLiveSettingDialog().apply {
                this.dataChannel = channel
                this.fromPage = fromPage
            }
            FragmentNavigator2.showDialog(
                manager,
                dialog,
                "MultiGuestPreviewLiveSettingDialog",
                null,
                0
            )
        } else {
            ToastUtils.show(2131854459)
        }
    }
}

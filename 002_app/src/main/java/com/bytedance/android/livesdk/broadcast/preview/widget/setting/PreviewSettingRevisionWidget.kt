/*
 * Customizes the preview "setting" entry. It supplies fixed values for unfold, icon, text and icon
 * URL, with the last two looked up by the same key, 7, and picks a layout based on a frame-rate
 * setting. Show events are logged through ChannelLogger from onShow. They are logged again
 * whenever the layout is refreshed while the view is visible, which includes each
 * ShowAiSummaryBoard update on the data channel. A click opens the broadcast settings dialog and
 * then logs the click.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.BottomContainerProvider
import app.ui.ChannelLogger
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.api.ShowAiSummaryBoard
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting
import online.lihon.tiktok.R

class PreviewSettingRevisionWidget : PreviewSettingWidget() {

    override fun onShow() {
        super.onShow()
        ChannelLogger.logShow(
            dataChannel,
            "setting"
        )
        // Registered with this widget as lifecycle owner, so each board update triggers a relayout
        // and possibly another show log.
        dataChannel.observe(this, ShowAiSummaryBoard::class.java) {
            updateLayoutForLiveMode()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * The show log depends on visibility after the parent's relayout, so an entry hidden by the
     * new mode is not logged.
     */
    override fun updateLayoutForLiveMode() {
        super.updateLayoutForLiveMode()
        if (ViewUtils4.isVisible(view)) {
            ChannelLogger.logShow(dataChannel, "setting")
        }
    }

    override fun getUnfoldValue(): Int? = 7

    override fun getIconType(): Int? = R.raw.icon_gear

    override fun getText(): String? =
        BottomContainerProvider.getText(7)

    override fun getIconUrl(): String? =
        BottomContainerProvider.getIconUrl(7)

    /**
     * Layout ib0 is used only while PreviewEnterFpsOptSetting is enabled; otherwise iaz.
     */
    override fun getLayoutId(): Int =
        if (PreviewEnterFpsOptSetting.enable()) R.layout.ib0 else R.layout.iaz

    override fun onClick(v: View) {
        showBroadcastSettingDialog()
        ChannelLogger.logClick(dataChannel, "setting")
    }
}

/*
 * Sets the guardian switch from the result of the anchor-permission check on the initializer's
 * data channel. The switch follows that result only when the channel exists and its
 * GiftFeatureChannel value equals 1. In every other case it is disabled and unchecked. All of this
 * runs inside one begin/end trace span.
 */
package app.ui

import android.widget.CompoundButton
import android.widget.TextView
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer

/**
 * 初始化守护者开关：根据权限与礼物通道设置开关状态与可用性。
 * Suspend body of BasePreviewSettingMainFragmentSheetInitializer.initGuardian.
 * @property initializer 预览设置初始化器，提供 dataChannel
 * @property defaultChecked 默认是否开启，当服务未返回结果时使用
 * @property toggle 守护者开关视图，可为空
 */
class GuardianInitTask(
    private val initializer: BasePreviewSettingMainFragmentSheetInitializer,
    private val defaultChecked: Boolean,
    private val toggle: SwitchView2?,
) {

    suspend fun run() {
        TraceLogger.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.initGuardian\$1")
            val service = ServiceLocator7.getService(IRoomFunctionService::class.java)
            val b = service.checkAnchorPermission(initializer.dataChannel)
            // If checkAnchorPermission returns null, defaultChecked decides; for example, null
            // with defaultChecked true gives true.
            val isGuardianOpen = b ?: defaultChecked
            val channel = initializer.dataChannel
            val giftChannel = channel?.get(GiftFeatureChannel::class.java)
            if (channel != null && giftChannel != null && giftChannel == 1) {
                // The switch is set only when its state differs, so a matching switch is left
                // alone; with a null toggle the comparison is true, but the safe calls do nothing.
                if ((toggle as CompoundButton?)?.isChecked != isGuardianOpen) {
                    (toggle as CheckableView?)?.setChecked(isGuardianOpen)
                }
            } else {
                (toggle as TextView?)?.isEnabled = false
                (toggle as CheckableView?)?.setChecked(false)
            }
        TraceLogger.end("BasePreviewSettingMainFragmentSheetInitializer@5293.initGuardian\$1")
    }
}

/*
 * Handles taps on the ratio toolbar item. It asks the camera spec component to toggle the ratio,
 * and only on success does it report the change, save the new ratio as the default that
 * CameraRatioPrefs reads, swap the item's icon and description, refresh the adapter and play
 * haptic feedback.
 */
package app.ui

import android.view.View
import online.lihon.tiktok.R

// 切换相机尺寸
class RatioToggleListener(private val owner: RecordToolbarItems) : ToolbarItemListener2 {
    override fun onPrepare() = Unit

    override fun onClick(view: View, toolbarItem: ToolbarItem3) {
        // Without a spec component, the pair falls back to failure, so the tap has no effect.
        val (success, ratio) = owner.changeCameraSpecApiComponent?.toggleRatio()  // 调用相机 SDK 切换 Ratio
                ?: Pair(false, CameraRatio.RATIO_9_16)
        if (success) {
            // 尺寸切换上报
            CameraRatioTracker.trackRatioChange(
                owner.shortVideoContext,
                owner.changeCameraSpecApiComponent?.currentRatio()?.currentValue() ?: CameraRatio.RATIO_9_16,
                ratio,
                owner.cameraApiComponent.isMusicPlaying
            )
            // These codes match CameraRatioPrefs.getDefaultRatio: 2 is 9:16 and 1 is 3:4; any
            // other ratio stores -1, which reads back as 9:16.
            val type = when (ratio) {
                CameraRatio.RATIO_9_16 -> 2
                CameraRatio.RATIO_3_4 -> 1
                else -> -1
            }
            // 记住用户选择的尺寸，作为下次的默认值
            CameraRatioPrefs.cameraPrefsLazy.value.storeInt("default_camera_type", type)
            if (ratio == CameraRatio.RATIO_9_16) {
                // The test flag picks the coloured icon variant, and each branch pairs an icon
                // with its matching description.
                owner.obtainRatioItem().aweImage = if (ToolbarFixConfigs.isTest) {
                    R.raw.icon_color_arrow_down_left_and_arrow_up_right
                } else {
                    R.raw.icon_arrow_down_left_and_arrow_up_right_fill
                }
                owner.obtainRatioItem().contentDescription = owner.getCachedString(2131823336)
            } else {
                owner.obtainRatioItem().aweImage = if (ToolbarFixConfigs.isTest) {
                    R.raw.icon_color_arrow_up_left_and_arrow_down_right
                } else {
                    R.raw.icon_arrow_up_left_and_arrow_down_right_fill
                }
                owner.obtainRatioItem().contentDescription = owner.getCachedString(2131823337)
            }
            // 更新 toolbarItem 状态
            owner.diContainer.resolve(AdapterHolder::class.java, null).adapter().updateItem(owner.obtainRatioItem(), true)
            // 触觉反馈
            ViewHapticFeedback.perform(view) {}
        }
    }

    override fun onDeselect(toolbarItem: ToolbarItem3) = Unit
}

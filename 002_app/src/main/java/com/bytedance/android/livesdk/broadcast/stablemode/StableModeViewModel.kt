/*
 * Holds the broadcaster's stable-mode state, which starts with both flags false, and turns each
 * intent into either a state change or an analytics event. reduce dispatches on the intent type.
 * InitIntent recomputes isStableOn from settings, and DataEvent2 flips isStableOn and updates the
 * shared AnchorDowngradeBus flag. The remaining intents only send a tracking event built from the
 * intent's own fields. Every state change goes through setState with a copy of the current state.
 */
package com.bytedance.android.livesdk.broadcast.stablemode

import app.ui.AnchorDowngradeBus
import app.ui.AudienceControlEvent
import app.ui.ButtonShowEvent
import app.ui.DataEvent2
import app.ui.EventFactory
import app.ui.InitIntent
import app.ui.LiveSettings3
import app.ui.Logger13
import app.ui.StableModeIntent
import app.ui.StableModeState
import app.ui.ToastClickEvent
import app.ui.ToastEvent2
import com.bytedance.android.livesdk.livesetting.performance.BroadcastNewStableModeSetting
import com.bytedance.android.livesdk.mvi.core.MviViewModel

/**
 * 主播稳定模式相关viewModel
 *
 */
class StableModeViewModel : MviViewModel<StableModeState, StableModeIntent>(
    StableModeState(false, false)
) {
    companion object {
        /**
         * Stable mode is on only when the feature setting is enabled and either the stored flag is
         * -1 with default-open set, or the flag is 1. For example, enabled with flag -1 and
         * default-open false gives false. Any flag other than -1 or 1 also gives false.
         */
        @JvmStatic
        fun isStableModeOn() =
            BroadcastNewStableModeSetting.enable() &&
                // 默认开启即 on
                ((LiveSettings3.stableModeFlag.getValue() == -1 && BroadcastNewStableModeSetting.isDefaultOpen())
                // 主播手动设置开启 on
                    || LiveSettings3.stableModeFlag.getValue() == 1
                    )
    }
    override suspend fun reduce(intent: StableModeIntent) {
        when (intent){
            is InitIntent -> {
                // 初始化默认开启 或用户手动开启状态
                setState {
                    // Init also clears isOnSettingForbidden each time it runs.
                    copy(
                        isOnSettingForbidden = false,
                        isStableOn = isStableModeOn()
                    )
                }
            }
            is AudienceControlEvent -> {
                // Each addParam call takes the value first and the parameter key second.
                EventFactory.create("livesdk_anchor_stable_mode_button_click").apply {
                    addParam(intent.changeEntry, "change_entry")
                    addParam(intent.clickType, "click_type")
                    addParam(intent.roomId, "room_id")
                    addParam(intent.toastType, "toast_type")
                }.send()
            }
            // 稳定模式开关事件
            is DataEvent2 -> {
                // The toggle works from the current state rather than the stored flag, and it
                // never writes that flag, so isStableModeOn can disagree with the state after a
                // toggle. Turning stable mode off sets isDowngradeClosed to true. For example,
                // isStableOn true becomes false and the bus is marked closed.
                if ((state() as StableModeState).isStableOn) {
                    // 推流开启 结束降档
                    Logger13.info("LiveAnchorDowngradeBus", "closeDowngrade")
                    AnchorDowngradeBus.isDowngradeClosed = true
                    setState { copy(isStableOn = false) }
                } else {
                    Logger13.info("LiveAnchorDowngradeBus", "openDowngrade")
                    AnchorDowngradeBus.isDowngradeClosed = false
                    setState { copy(isStableOn = true) }
                }
            }
            is ButtonShowEvent -> {
                EventFactory.create("livesdk_anchor_stable_mode_button_show").apply {
                    addParam(intent.stableModeStatus, "stable_mode_status")
                    addParam(intent.enterFrom, "enter_from")
                    addParam(intent.roomId, "room_id")
                    addParam(intent.toastType, "toast_type")
                }.send()
            }
            is ToastClickEvent -> {
                EventFactory.create("livesdk_anchor_stable_mode_toast_click").apply {
                    addParam(intent.uiType, "ui_type")
                    addParam(intent.roomId, "room_id")
                    addParam(intent.toastType, "toast_type")
                }.send()
            }
            is ToastEvent2 -> {
                EventFactory.create("livesdk_anchor_stable_mode_activated_toast_show").apply {
                    addParam(intent.uiType, "ui_type")
                    addParam(intent.roomId, "room_id")
                    addParam(intent.toastType, "toast_type")
                }.send()
            }
        }
    }
}

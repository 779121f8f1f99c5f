/*
 * Exposes the live_preload_next_room_widget setting as one Config, read from SettingsManager with
 * DEFAULT as the fallback, plus accessors that turn its nullable fields into plain answers. Every
 * boolean accessor other than enable itself first requires enable(), so the master switch and a
 * non-null trigger timing gate all features. The numeric accessors ignore enable() and replace
 * null with fixed fallbacks.
 */
package com.bytedance.android.livesdk.livesetting.widget

import app.ui.SerializedName
import com.bytedance.android.live.annotation.SettingsKey
import com.bytedance.android.live_settings.NormalGson
import com.bytedance.android.live_settings.SettingsManager
import com.google.gson.TypeAdapter

@SettingsKey(preciseExperiment = false, value = "live_preload_next_room_widget")
object LivePreloadNextRoomWidgetsSetting {
    @JvmField
    val DEFAULT = Config(
        enable = false,
        preloadTriggerTiming = null,
        postDelayTime = 3000,
        enableClick = false,
        enableFollowAnim = false,
        onlyFollowerEnable = false,
        clickEnterDelayMsAfterFirstFrame = 0,
        drawEnterDelayMsAfterFirstFrame = 0,
        avoidPrePullStream = false,
        clickEnterDelayImageLoadMs = 0,
        drawEnterDelayImageLoadMs = 0
    )

    /**
     * Assigned once, when the object is initialized. The elvis also covers a null result from
     * getValueSafely.
     */
    @JvmField
    val value: Config = SettingsManager.getValueSafely("live_preload_next_room_widget", DEFAULT) ?: DEFAULT

    /**
     * A missing trigger timing turns everything off even when enable is true, e.g. a payload with
     * enable true and no preload_trigger_timing gives false.
     */
    fun enable() = (value.enable == true && value.preloadTriggerTiming != null)

    fun enableFollowAnim() = enable() && (value.enableFollowAnim == true)

    fun enableClick() = enable() && (value.enableClick == true)

    fun onlyFollowerEnable() = enable() && (value.onlyFollowerEnable == true)

    /**
     * A null post_delay_time falls back to 3000, matching DEFAULT, and the Int is widened to Long.
     */
    fun postDelayTime() = value.postDelayTime?.toLong() ?: 3000L

    /**
     * Timing 1 and timing 2 select the two trigger points. Any other non-null value keeps enable()
     * true while both of these return false.
     */
    fun triggerAfterEnterRoomDelay() = (enable() && value.preloadTriggerTiming == 1)

    fun triggerAfterWidgetAndStreamFinished() = (enable() && value.preloadTriggerTiming == 2)

    /**
     * Chooses the click or draw delay. Unlike the boolean accessors it does not check enable(),
     * and a null field yields 0.
     */
    fun preloadDelayAfterFirstFrame(isClick: Boolean): Int {
        return if (isClick) {
            clickEnterDelayMsAfterFirstFrame()
        } else {
            drawEnterDelayMsAfterFirstFrame()
        }
    }

    private fun clickEnterDelayMsAfterFirstFrame(): Int {
        return value.clickEnterDelayMsAfterFirstFrame ?: 0
    }

    private fun drawEnterDelayMsAfterFirstFrame(): Int {
        return value.drawEnterDelayMsAfterFirstFrame ?: 0
    }

    fun enableReleaseWhenPrePullStream() = enable() && (value.avoidPrePullStream == true)

    /**
     * Same click/draw choice as preloadDelayAfterFirstFrame for the image-load delay, again
     * without checking enable() and with null mapped to 0.
     */
    fun imageDelayLoadMs(isClick: Boolean): Int {
        return if (isClick) {
            value.clickEnterDelayImageLoadMs ?: 0
        } else {
            value.drawEnterDelayImageLoadMs ?: 0
        }
    }

    /**
     * Every field is nullable so a payload may omit any key, and the accessors above supply the
     * fallback for each null.
     */
    class Config(
        @SerializedName("enable")
        @JvmField
        var enable: Boolean? = false,
        @SerializedName("preload_trigger_timing")
        // 1 enterRoom后触发预拉流
        @JvmField
        var preloadTriggerTiming: Int? = null,
        @SerializedName("post_delay_time")
        @JvmField
        var postDelayTime: Int? = 3000,
        @SerializedName("enable_click")
        @JvmField
        var enableClick: Boolean? = false,
        @SerializedName("enable_follow_anim")
        @JvmField
        var enableFollowAnim: Boolean? = false,
        @SerializedName("only_follower_enable")
        // true 表示仅关注时生效
        @JvmField
        var onlyFollowerEnable: Boolean? = false,
        @SerializedName("click_enter_delay_after_first_frame")
        @JvmField
        var clickEnterDelayMsAfterFirstFrame: Int? = 0,
        @SerializedName("draw_enter_delay_after_first_frame")
        @JvmField
        var drawEnterDelayMsAfterFirstFrame: Int? = 0,
        @SerializedName("avoid_pre_pull_stream")
        @JvmField
        var avoidPrePullStream: Boolean? = false,
        @SerializedName("click_enter_delay_image_load")
        @JvmField
        var clickEnterDelayImageLoadMs: Int? = 0,
        @SerializedName("draw_enter_delay_image_load")
        @JvmField
        var drawEnterDelayImageLoadMs: Int? = 0
    ) {
        /**
         * Adapter instance for Config, created once with the NormalGson singleton.
         */
        companion object {
            @JvmField
            val ADAPTER: TypeAdapter<*> = LivePreloadNextRoomWidgetsSetting_Config_OptTypeAdapter(NormalGson.singleton())
        }
    }
}

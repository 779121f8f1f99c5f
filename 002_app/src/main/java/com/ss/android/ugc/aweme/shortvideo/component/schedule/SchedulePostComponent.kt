/*
 * Lets the user schedule a post time and keeps that time in step between a LiveData of epoch
 * seconds and the edit model's creative model. The popup's action logs a click and shows a sheet
 * built by createTimePickerSheet. The picker's listener writes the chosen time, converted from
 * milliseconds to seconds, into both stores, or clears both when it gets -1. The state provider
 * formats the current value each time it is read, and clearScheduleTime resets both stores. Each
 * report method logs an analytics event built from the shared parameters in buildEventParams.
 */
package com.ss.android.ugc.aweme.shortvideo.component.schedule

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.AttrResolver
import app.ui.DiContainer
import app.ui.DiProvider
import app.ui.EditModelUtils
import app.ui.EditReportHelper
import app.ui.EmptyProvider
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.OnAddAnchorListenerReceiver
import app.ui.PermissionOptionApiComponent
import app.ui.SheetBuilder
import app.ui.SheetDismissListener
import app.ui.SubmitEffectBizType
import app.ui.SubmitEffectSubmitType
import app.ui.publishGateCheck
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.scene.Scene
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.creative.model.SchedulePostTime
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mode.PostMode
import online.lihon.tiktok.R
import popup.DefaultState
import popup.PopupStateHolder

class SchedulePostComponent(
    diContainer: DiContainer,
    val scene: Scene
) : OptionItem(
    diContainer
), publishGateCheck {
    val permissionOptionApi: PermissionOptionApiComponent by DiProvider.inject(this.diContainer, PermissionOptionApiComponent::class.java, null)
    val fragmentActivity: FragmentActivity by DiProvider.inject(this.diContainer, FragmentActivity::class.java, null)
    val model: VideoPublishEditModel by DiProvider.inject(this.diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Starts from the time already stored on the creative model, or null when none is stored, so
     * reopening the page shows the earlier choice.
     */
    private val scheduleTimeLiveData = MutableLiveData<Long>(model.creativeModel.scheduleTime?.timeSec)
    private val rootScene: OnAddAnchorListenerReceiver by DiProvider.inject(this.diContainer, OnAddAnchorListenerReceiver::class.java, null)
    private val scheduleTimeSec: LiveData<Long> = scheduleTimeLiveData
    /**
     * Reads the LiveData on every call, so each render shows the latest chosen time rather than
     * the value present when the component was built.
     */
    private val stateProvider: () -> DefaultState = {
        DefaultState(formatCustomTime(getScheduledTimeSec()))
    }
    /**
     * The first lambda logs the click and opens the picker sheet; the second logs the popup being
     * closed.
     */
    private val popupState = PopupStateHolder(
        {
            reportClickSchedule()
            createTimePickerSheet().show(fragmentActivity.supportFragmentManager, null)
        },
        { reportClosePopup() }
    )

    override fun createRenderer(): SubmitEffectSubmitType = PostMode.SCHEDULE_POST

    override fun createLayoutConfig(): SubmitEffectBizType = EmptyProvider

    override fun createStateProvider(): () -> DefaultState = stateProvider

    override fun onAttach() {
        // While the owner is at least STARTED, each permission view-state emission passes the
        // current state through updateState unchanged.
        permissionOptionApi.viewState()
            .LJIIIZ(this, Lifecycle.State.STARTED) {
                updateState { it }
            }
        // The setting defaults to true when absent; only then does adding an anchor drop the
        // scheduled time.
        if (SettingsManager.LIZ("enable_schedule_post_v2", true)) {
            registerAnchorListener()
        }
    }

    /**
     * 点击定时发布时数据回传接口
     */
    fun reportClickSchedule() {
        val params = buildEventParams()
        EventTracker2.logEvent("click_schedule_post", params)
    }

    private fun buildEventParams(): Map<String, String> {
        val (imageCount, videoCount) = EditReportHelper.countMediaItems(model)
        val totalCount = imageCount + videoCount
        // 1 when there is more than one item, 0 for exactly one, and -1 for none; for example 2
        // images and 1 video give 3, which yields 1.
        val isMultiContent = when {
            totalCount > 1 -> 1
            totalCount == 1 -> 0
            else -> -1
        }

        return EventParams3().apply {
            put("enter_from", "video_post_page")
            put("creation_id", model.creationId)
            put("shoot_way", model.mShootWay)
            put("content_source", EditModelUtils.contentSource(model))
            put("content_type", EditModelUtils.contentType(model))
            put("shoot_tab_name", EditModelUtils.shootTabName(model))
            putInt(isMultiContent, "is_multi_content")
            // enter_from is written a second time here, this time with the model's value, after
            // the fixed value above.
            put("enter_from", model.getEnterFrom())
            put("after_post", "0")
        }.map
    }

    /**
     * 点击定时发布弹窗关闭时数据回传接口
     */
    fun reportClosePopup() {
        val params = buildEventParams()
        EventTracker2.logEvent("close_schedule_post_popup", params)
    }

    /**
     * 选择时间时数据回传接口
     */
    fun reportSelectTime(scheduleTimeS: Long) {
        // Copies the shared parameters into a mutable map so schedule_time, in seconds, can be
        // added without changing them.
        val params = mutableMapOf<String, String>().apply {
            putAll(buildEventParams())
            put("schedule_time", scheduleTimeS.toString())
        }
        EventTracker2.logEvent("select_schedule_time", params)
    }

    /**
     * 关闭定时发布时数据回传接口
     */
    fun reportTurnOffSchedule() {
        val params = buildEventParams()
        EventTracker2.logEvent("turn_off_schedule_post", params)
    }

    override fun getScheduleTimeSecLiveData(): LiveData<Long> {
        return scheduleTimeSec
    }

    override fun getScheduledTimeSec(): Long? {
        return getScheduleTimeSecLiveData().value
    }

    /**
     * Returns true when no time is set, or when the time is more than 900 seconds ahead; with now
     * at 1000 s, 2000 s gives 1000 > 900, so true.
     */
    override fun isScheduleStale(): Boolean {
        val nowS = System.currentTimeMillis() / 1000
        val scheduledTimeS = getScheduledTimeSec()
        return scheduledTimeS == null || scheduledTimeS - nowS > 15 * 60
    }

    private fun registerAnchorListener() {
        rootScene.registerOnAddAnchorListener {
            clearScheduleTime()
        }
    }

    /**
     * Clears both the LiveData and the model so they cannot disagree, then pushes the state again
     * so the label empties.
     */
    override fun clearScheduleTime() {
        scheduleTimeLiveData.value = null
        model.creativeModel.scheduleTime = null
        updateState { it }
    }

    override fun getDefaultAction(): PopupStateHolder {
        return popupState
    }

    fun createTimePickerSheet(): TuxSheet {
        val currentTime = System.currentTimeMillis()
        val fragment = ScheduleTimePickerFragment().apply {
            // 30 minutes ahead, in milliseconds, matching the 30-minute threshold in
            // isTimeSelectable.
            this.minTime = currentTime + 1000 * 60 * 30 // 最早30分钟后
            // The 1000L keeps the sum in Long: 30 days is 2,592,000,000 ms, more than an Int can
            // hold.
            this.maxTime = currentTime + 1000L * 60 * 60 * 24 * 30 // 最多30天
            // The model stores seconds, while the picker works in milliseconds.
            this.selectedTime = model.creativeModel.scheduleTime?.timeSec?.times(1000)
            // A value of -1 is the clear button's signal; any other value is in milliseconds and
            // is stored and reported in seconds.
            this.timeListener = { value ->
                scheduleTimeLiveData.value = if (value == -1L) null else value / 1000
                if (value == -1L) {
                    model.creativeModel.scheduleTime = null
                } else {
                    model.creativeModel.scheduleTime = SchedulePostTime(value / 1000)
                    reportSelectTime(value / 1000)
                }
            }
        }
        return SheetBuilder(false).sheet.apply {
            LLLIIIL = false
            LLLII = false
            LLJLILLLLZIIL = fragment
            LL = SheetDismissListener(this@SchedulePostComponent)
        }
    }

    /**
     * A null time gives an empty label. A time that is not selectable keeps the same text but is
     * tinted with the resolved attribute color, or 0 when the attribute does not resolve.
     */
    fun formatCustomTime(scheduleTimeS: Long?): CharSequence {
        if (scheduleTimeS == null) {
            return SpannableString("")
        }

        val date = Date(scheduleTimeS * 1000)
        // Uses the device's default locale, with month and day unpadded and a 24-hour clock.
        val sdf = SimpleDateFormat("yyyy-M-d HH:mm", Locale.getDefault())
        val formattedCustomTime = sdf.format(date)

        if (isTimeSelectable(scheduleTimeS)) {
            return formattedCustomTime
        } else {
            val spannable = SpannableString(formattedCustomTime).apply {
                val colorWarningError = AttrResolver.resolveInt(R.attr.a2k, fragmentActivity) ?: 0
                val span = ForegroundColorSpan(colorWarningError)
                // If setting the span fails, the text is returned untinted instead of throwing.
                runCatching {
                    setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }
    }

    /**
     * The threshold is now plus 1800 s. A time is accepted when it is at or after the threshold,
     * or falls in the same whole minute; with a threshold of 3630, 3601 shares minute 60 and
     * passes, but 3599 is minute 59 and fails.
     */
    fun isTimeSelectable(scheduleTimeS: Long?): Boolean {
        val nowS = System.currentTimeMillis() / 1000 + 30 * 60 // 30分钟之后
        if (scheduleTimeS == null) {
            return true
        }
        // 前后一分钟的时间不影响逻辑
        return scheduleTimeS >= nowS || scheduleTimeS / 60 == nowS / 60
    }

    companion object
}

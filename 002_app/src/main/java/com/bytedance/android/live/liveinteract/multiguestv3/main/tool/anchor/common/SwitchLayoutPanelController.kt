/*
 * Decides when the anchor of a multi-guest live room should be prompted to change seat layout, and
 * carries out the switch. Panel settings come from the shared multi-guest data holder and are
 * cached in cachedSettings. getPanelLayoutSizes turns them into a layout style and max position
 * that both switchLayout and the guest-count checks rely on. Once registerEventListeners has run,
 * DataChannel events either open a confirm dialog that leads into switchLayout, or run
 * checkIncreaseGuestCount, which compares seated guests with layout capacity and may open a
 * guidance dialog whose confirm button is handled by ReservationGuidanceConfirm. A failed switch
 * reloads the cache from the holder.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common

import app.AlertDialogBuilder
import app.ui.ClickTracker10
import app.CommonUtils
import app.DataHolderCenter
import app.DisposableBag
import app.ui.FeatureCheck2
import app.ui.LayoutCallbackHolder
import app.LayoutCapability
import app.LayoutStyleMapper
import app.ui.LayoutType2
import app.ui.LayoutTypeMapper
import app.ui.LinkMicController2
import app.LinkMicLog
import app.ui.LinkMicManager
import app.ui.ListUtils
import app.ui.PanelEvent3
import app.ui.ReservationGuidanceConfirm
import app.ResourceUtils
import app.ui.ScopedLinkInjector
import app.StringBuilderUtils
import app.ui.ToastUtils
import app.ViewUtils
import app.ui.ViewUtils4

import android.content.Context

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSelectFixedMicCountSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.Event

/**
 * Holds no views of its own; every dialog is built from the given context, and dataChannel may be
 * null, in which case registerEventListeners observes nothing.
 */
class SwitchLayoutPanelController(
    val context: Context,
    val dataChannel: DataChannel?
) {
    /**
     * Filled on first use by getAnchorPanelSettings and replaced by resetPanelSettings; while it
     * stays null, each read asks the data holder again.
     */
    var cachedSettings: MultiLiveAnchorPanelSettings? = null

    val disposables: DisposableBag = DisposableBag()

    val lazyPanelSettings = CommonUtils.lazyValue { getAnchorPanelSettings() }

    /**
     * Read once at construction, so later changes to the capability are not seen; in
     * checkIncreaseGridGuestCount it picks which guest-count thresholds apply.
     */
    val fixedMicCountEnabled: Boolean = LayoutCapability.isSupported(CommonUtils.defaultContext())

    val lazySelectFixedMicCount = CommonUtils.lazyValue { LiveSdkMultiGuestSelectFixedMicCountSetting.enable() }

    val lazySkipEnlargeCheck = CommonUtils.lazyValue {
        LiveAbLabelSetting.getBooleanValue("multi_guest_skip_enlarge_check_in_change_layout")
    }

    /**
     * Resolved on demand by getLayoutTipTextRes; a null service counts as not enabled there.
     */
    val zoomService = ScopedLinkInjector<LinkMicController2>("ZOOM_SERVICE")

    /**
     * Both observers are registered with this controller as owner, so events sent before this call
     * are not handled here.
     */
    fun registerEventListeners() {
        dataChannel?.observeEvent(ShowSwitchTipsDialogEvent::class.java, this) { panelEvent ->
            showSwitchTipsDialog(panelEvent.layoutType, panelEvent.onSwitchClick)
        }

        dataChannel?.observeEvent(CheckIncreaseGuestCountEvent::class.java, this) { callbackHolder ->
            checkIncreaseGuestCount(callbackHolder.callback)
        }
    }

    /**
     * The cast assumes the registry entry exists and is a MultiGuestDataHolder; a missing or
     * different entry makes the cast throw rather than return null.
     */
    fun getAnchorPanelSettings(): MultiLiveAnchorPanelSettings? {
        if (cachedSettings == null) {
            val guestDataHolder = DataHolderCenter.instance.get("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder
            cachedSettings = guestDataHolder.getPanelSettings()
        }
        return cachedSettings
    }

    /**
     * Used as the failure callback of switchLayout: any local view of the settings is dropped and
     * replaced with a copy of the holder's current settings.
     */
    fun resetPanelSettings() {
        LinkMicLog.info("SwitchLayoutPanelController", "switchLayoutInterface fail")
        val guestDataHolder = DataHolderCenter.instance.get("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder
        cachedSettings = guestDataHolder.getPanelSettings()?.copy()
    }

    /**
     * With no settings the mode falls back to 0; first is the layout style, second the highest
     * seat position, and both check methods derive their target count from second.
     */
    fun getPanelLayoutSizes(): Pair<Int, Int> {
        val settings = getAnchorPanelSettings()
        return LayoutStyleMapper.toStyleAndMaxPosition(if (settings != null) LayoutTypeMapper.toLayoutMode(settings) else 0)
    }

    /**
     * onSwitchLayoutDone is only handed to the manager as the success callback, so it never runs
     * when the feature check fails, the style is 0 or no manager is current.
     */
    fun switchLayout(onSwitchLayoutDone: () -> Unit) {
        if (!FeatureCheck2.isAvailable()) {
            ToastUtils.show(R.string.pm_live_layout_switch_failed_toast)
            return
        }

        val layoutSizes = getPanelLayoutSizes()
        val layoutStyle = layoutSizes.first
        val maxPosition = layoutSizes.second
        // A style of 0 is logged as undefined, and the switch is skipped without any toast.
        if (layoutStyle == 0) {
            LinkMicLog.debug(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("layoutStyle = LayoutStyle.UNDEFINED, maxPosition = ").append(maxPosition)
                )
            )
            return
        }

        val manager = LinkMicManager.current()
        manager?.action?.switchLayout(
            layoutStyle,
            maxPosition,
            { onSwitchLayoutDone() },
            { resetPanelSettings() }
        )
    }

    /**
     * Dispatches on layoutType: 0 goes to the grid check and 1 to the panel check, both with no
     * follow-up switch callback.
     */
    fun checkIncreaseGuestCount(callback: (Boolean) -> Unit) {
        if (!LiveSdkMultiGuestSelectFixedMicCountSetting.enable()) {
            callback.invoke(false)
            return
        }
        val settings = getAnchorPanelSettings()
        if (settings != null && settings.layoutType == 0) {
            checkIncreaseGridGuestCount(null, callback)
        } else {
            val currentSettings = getAnchorPanelSettings()
            if (currentSettings != null && currentSettings.layoutType == 1) {
                checkIncreasePanelGuestCount(null, callback)
            }
        }
    }

    /**
     * Passes true to callback only when a guidance dialog was shown; every other path passes
     * false, including a disabled setting or a fixMicNumAction other than 0.
     */
    fun checkIncreaseGridGuestCount(onSwitchLayoutDone: (() -> Unit)?, callback: (Boolean) -> Unit) {
        if (!LiveSdkMultiGuestSelectFixedMicCountSetting.enable()) {
            callback.invoke(false)
            return
        }
        val layoutConfig = getAnchorPanelSettings()
        if (layoutConfig == null || layoutConfig.fixMicNumAction != 0) {
            callback.invoke(false)
            return
        }

        // Counts the guests seated on positions of type 1 or 2.
        val manager = LinkMicManager.current()
        val activeStreamsCount = manager?.dataSource?.getGuestList()?.let { streams ->
            var count = 0
            for (stream in streams) {
                if (stream.posIdentity?.type == 1 || stream.posIdentity?.type == 2) {
                    // The pre-increment count only goes negative after Int overflow, which is
                    // reported through ListUtils instead of wrapping silently.
                    if (++count < 0) {
                        ListUtils.throwCountOverflow()
                    }
                }
            }
            count
        } ?: 0

        val target = getPanelLayoutSizes().second
        // The selected guest count is one below the max position, e.g. maxPosition 5 gives
        // currentTarget 4.
        val currentTarget = target - 1

        LinkMicLog.info(
            "SwitchLayoutPanelController",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("checkIncreaseGridGuestCount, curGuestCount:").append(activeStreamsCount)
                    .append(", gridSelectedGuestCount:").append(currentTarget)
            )
        )

        // With no seated guests or no capacity there is nothing to compare, so no dialog is shown.
        if (activeStreamsCount <= 0 || currentTarget <= 0) {
            callback.invoke(false)
            return
        }

        // Checked before the capability branch. Example: 6 seated guests and maxPosition 5 give
        // currentTarget 4, so the dialog offers style 9 and callback gets true.
        if (activeStreamsCount > 5 && currentTarget < 8) {
            val title = ResourceUtils.getString(R.string.pm_live_multi_apply_below8_entrance)
            val message = ResourceUtils.formatString(
                R.string.pm_live_multi_apply_below8_entrance_body,
                currentTarget,
                activeStreamsCount
            )
            showGuidanceDialog(activeStreamsCount, 4, 9, title, message, onSwitchLayoutDone)
            callback.invoke(true)
            return
        }

        // With the capability enabled and more than 4 guests, only a target under 5 prompts (style
        // 6); a target of 5 or more falls through to the final false.
        if (fixedMicCountEnabled && activeStreamsCount > 4) {
            if (currentTarget < 5) {
                val title = ResourceUtils.getString(R.string.pm_live_multi_apply_below8_entrance)
                val message = ResourceUtils.formatString(
                    R.string.pm_live_multi_apply_below8_entrance_body,
                    currentTarget,
                    activeStreamsCount
                )
                showGuidanceDialog(activeStreamsCount, 4, 6, title, message, onSwitchLayoutDone)
                callback.invoke(true)
                return
            }
        } else {
            // Capability enabled with at most 4 guests: exactly 4 guests prompt with style 5 when
            // the target is under 4, otherwise return false.
            if (fixedMicCountEnabled) {
                if (activeStreamsCount > 3) {
                    if (currentTarget < 4) {
                        val title = ResourceUtils.getString(R.string.pm_live_multi_apply_below8_entrance)
                        val message = ResourceUtils.formatString(
                            R.string.pm_live_multi_apply_below8_entrance_body,
                            currentTarget,
                            activeStreamsCount
                        )
                        showGuidanceDialog(activeStreamsCount, 4, 5, title, message, onSwitchLayoutDone)
                        callback.invoke(true)
                        return
                    }
                    callback.invoke(false)
                    return
                }
            } else if (activeStreamsCount > 3) {
                if (currentTarget < 5) {
                    val title = ResourceUtils.getString(R.string.pm_live_multi_apply_below8_entrance)
                    val message = ResourceUtils.formatString(
                        R.string.pm_live_multi_apply_below8_entrance_body,
                        currentTarget,
                        activeStreamsCount
                    )
                    showGuidanceDialog(activeStreamsCount, 4, 6, title, message, onSwitchLayoutDone)
                    callback.invoke(true)
                    return
                }
                callback.invoke(false)
                return
            }

            // Reached only with at most 3 guests: 3 guests and a target under 3 (e.g. maxPosition
            // 3 gives 2) prompt with style 4.
            if (activeStreamsCount > 2 && currentTarget < 3) {
                val title = ResourceUtils.getString(R.string.pm_live_multi_apply_below8_entrance)
                val message = ResourceUtils.formatString(
                    R.string.pm_live_multi_apply_below8_entrance_body,
                    currentTarget,
                    activeStreamsCount
                )
                showGuidanceDialog(activeStreamsCount, 4, 4, title, message, onSwitchLayoutDone)
                callback.invoke(true)
                return
            }
        }

        callback.invoke(false)
    }

    /**
     * Same contract as the grid check: callback gets true only when a guidance dialog is shown,
     * here always with source style 2.
     */
    fun checkIncreasePanelGuestCount(onSwitchLayoutDone: (() -> Unit)?, callback: (Boolean) -> Unit) {
        if (!LiveSdkMultiGuestSelectFixedMicCountSetting.enable()) {
            callback.invoke(false)
            return
        }
        val settings = getAnchorPanelSettings()
        if (settings == null || settings.fixMicNumAction != 0) {
            callback.invoke(false)
            return
        }

        // Counts the guests seated on positions of type 1 or 2.
        val manager = LinkMicManager.current()
        val streams = manager?.dataSource?.getGuestList()
        var activeCount = 0
        if (streams != null && !streams.isEmpty()) {
            for (stream in streams) {
                val type = stream.posIdentity?.type == 1 || stream.posIdentity?.type == 2
                if (type && ++activeCount < 0) {
                    ListUtils.throwCountOverflow()
                }
            }
        }

        val panelTargetCount = getPanelLayoutSizes().second - 1
        // One is taken off the counted guests before comparing, so 1 counted guest yields 0 and is
        // rejected by the guard below.
        val panelCurrentCount = activeCount - 1

        LinkMicLog.info(
            "SwitchLayoutPanelController",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("checkIncreasePanelGuestCount, curGuestCount:").append(panelCurrentCount)
                    .append(", panelSelectedGuestCount:").append(panelTargetCount)
            )
        )

        if (panelCurrentCount <= 0 || panelTargetCount <= 0) {
            callback.invoke(false)
            return
        }

        // Example: 8 counted guests give panelCurrentCount 7, and maxPosition 6 gives
        // panelTargetCount 5; since 7 > 6 and 5 < 8, the dialog offers style 9.
        if (panelCurrentCount > 6 && panelTargetCount < 8) {
            val title = ResourceUtils.getString(R.string.pm_live_multi_apply_below8_limit)
            val message = ResourceUtils.formatString(
                R.string.pm_live_multi_apply_below8_limit_body,
                panelTargetCount,
                panelCurrentCount
            )
            showGuidanceDialog(panelCurrentCount, 2, 9, title, message, onSwitchLayoutDone)
            callback.invoke(true)
            return
        }

        // Fires when guests exceed the target by at least one while staying under 7. Example: 6
        // counted gives 5, maxPosition 5 gives 4; 4 + 1 <= 5 and 5 < 7, so style 7 is offered.
        if (panelTargetCount + 1 <= panelCurrentCount && panelCurrentCount < 7) {
            val title = ResourceUtils.getString(R.string.pm_live_multi_apply_below8_limit)
            val message = ResourceUtils.formatString(
                R.string.pm_live_multi_apply_below8_limit_body,
                panelTargetCount,
                panelCurrentCount
            )
            showGuidanceDialog(panelCurrentCount, 2, 7, title, message, onSwitchLayoutDone)
            callback.invoke(true)
            return
        }

        callback.invoke(false)
    }

    /**
     * onSwitchClick only runs as the success callback of switchLayout after the user confirms;
     * cancel just dismisses, and the dialog cannot be dismissed any other way.
     */
    fun showSwitchTipsDialog(
        layoutType: LayoutType2,
        onSwitchClick: () -> Unit
    ) {
        val titleRes = when (layoutType) {
            LayoutType2.SWITCH_TO_PANEL, LayoutType2.SWITCH_TO_PANEL_WITH_GUESTS -> 2131844897
            LayoutType2.SWITCH_TO_TABLE, LayoutType2.SWITCH_TO_TABLE_WITH_GUESTS -> 2131844898
            LayoutType2.EXTEND_LAYOUT -> 2131844671
            LayoutType2.EXTEND_TABLE_GUESTS -> 2131844902
            LayoutType2.EXTEND_PANEL_GUESTS -> 2131844900
            else -> R.string.pm_live_apply_guest_toppart_title
        }
        val title = ResourceUtils.getString(titleRes)

        // The two EXTEND guest cases resolve to the same tip text as the default branch, chosen by
        // getLayoutTipTextRes.
        val contentSubText = when (layoutType) {
            LayoutType2.GUEST_NOT_ATTACHED, LayoutType2.EXTEND_LAYOUT -> ResourceUtils.getString(2131844669)
            LayoutType2.EXTEND_TABLE_GUESTS -> ResourceUtils.getString(getLayoutTipTextRes())
            LayoutType2.EXTEND_PANEL_GUESTS -> ResourceUtils.getString(getLayoutTipTextRes())
            else -> ResourceUtils.getString(getLayoutTipTextRes())
        }

        val confirmTextRes = when (layoutType) {
            LayoutType2.EXTEND_TABLE_GUESTS -> 2131844901
            LayoutType2.EXTEND_PANEL_GUESTS -> 2131844899
            else -> R.string.pm_live_layout_change_confirm
        }

        val dialogBuilder = AlertDialogBuilder(context)
        dialogBuilder.title = title
        // The message is set only when the text is not empty, so an empty tip leaves a title-only
        // dialog.
        if (ViewUtils4.isNotEmpty(contentSubText)) {
            dialogBuilder.setMessage(contentSubText)
        }
        dialogBuilder.setPositiveButton(confirmTextRes) { _, _ ->
            switchLayout(onSwitchClick)
        }
        dialogBuilder.setNegativeButton(R.string.pm_live_exit_alert_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        dialogBuilder.cancelable = false
        ViewUtils.showDialog(dialogBuilder.build())
    }

    /**
     * Picks the no-enlarge variant only when the AB label is on and the zoom service reports link
     * mic enabled; in every other case, including a missing service, the standard tip is returned.
     */
    fun getLayoutTipTextRes(): Int {
        if (LiveAbLabelSetting.getBooleanValue("multi_guest_skip_enlarge_check_in_change_layout")) {
            val isMultipleSpeaking = zoomService.get()?.isLinkMicEnabled()
            if (ViewUtils4.orFalse(ViewUtils4.orFalse(isMultipleSpeaking))) {
                return R.string.pm_live_table_switch_limit_tip_no_enlarge
            }
        }
        return R.string.pm_live_table_switch_limit_tip
    }

    /**
     * The target style handed to showGuidanceDialog is one above layoutStyle, matching the source
     * style 2 used by the panel check.
     */
    fun showPanelIncreaseTips(
        targetCount: Int,
        currentCount: Int,
        layoutStyle: Int,
        onSwitchLayoutDone: (() -> Unit)?
    ) {
        val title = ResourceUtils.getString(R.string.pm_live_multi_apply_below8_limit)
        val message = ResourceUtils.formatString(
            R.string.pm_live_multi_apply_below8_limit_body,
            targetCount,
            currentCount
        )
        showGuidanceDialog(currentCount, 2, layoutStyle + 1, title, message, onSwitchLayoutDone)
    }

    /**
     * Both the show and cancel events are logged with targetLayoutStyle minus one, so a target
     * style of 9 is logged as 8.
     */
    fun showGuidanceDialog(
        currentCount: Int,
        layoutStyle: Int,
        targetLayoutStyle: Int,
        title: String?,
        content: String?,
        onSwitchLayoutDone: (() -> Unit)?
    ) {
        val dialogBuilder = AlertDialogBuilder(context)
        dialogBuilder.title = title
        dialogBuilder.setMessage(content)
        dialogBuilder.setNegativeButton(R.string.pm_live_apply_guest_below8_entrance_cancel) { dialog, _ ->
            dialog.dismiss()
            ClickTracker10.logGuidanceEvent(currentCount, targetLayoutStyle - 1, "guidance", "cancel", "", "live_take_detail")
        }
        // The confirm action gets this controller, the source and target styles, the guest count
        // and onSwitchLayoutDone, so the switch itself is driven from ReservationGuidanceConfirm.
        dialogBuilder.setPositiveButton(R.string.pm_live_apply_guest_below8_entrance_conform, ReservationGuidanceConfirm(layoutStyle, targetLayoutStyle, currentCount, onSwitchLayoutDone, this))
        ViewUtils.showDialog(dialogBuilder.build())
        ClickTracker10.logGuidanceEvent(currentCount, targetLayoutStyle - 1, "guidance", "show", "", "live_take_detail")
    }

    /**
     * Carries a PanelEvent3 whose layoutType and onSwitchClick feed showSwitchTipsDialog.
     */
    class ShowSwitchTipsDialogEvent : Event<PanelEvent3>()

    /**
     * Carries a LayoutCallbackHolder whose callback receives the result of
     * checkIncreaseGuestCount.
     */
    class CheckIncreaseGuestCountEvent : Event<LayoutCallbackHolder>()
}

/*
 * Runs once a gift tray has finished its exit and sends a dismiss event when the viewer is the
 * anchor, a guest or the sender. reportTrayExit gathers combo state, whether there is a dynamic
 * icon, the show time and icon load results into a common and a detail JSON object. It then adds
 * timing, gift and message fields through GiftLogBuilder, sends the event and marks the tray
 * reported so it is not sent twice. run wraps this in tracer begin and end calls and swallows any
 * throwable that SafeExecuteGuard can handle.
 */
package app.ui

import org.json.JSONObject

class GiftTrayExitReporter(
    val trayItem: FlowCallback?,
    val startTime: Long,
    val endTime: Long
) : Runnable {

    override fun run() {
        SafeExecuteTracer.begin("LiveGiftTrayDisplayController@5e3.onExitEnd$2")
        try {
            reportTrayExit()
        } catch (e: Throwable) {
            // A throwable the guard cannot handle is rethrown, and the tracer end call below is
            // then skipped.
            if (!SafeExecuteGuard.canHandle(e)) {
                throw e
            }
        }
        SafeExecuteTracer.end("LiveGiftTrayDisplayController@5e3.onExitEnd$2")
    }

    fun reportTrayExit() {
        val trayItem = trayItem ?: return
        if (trayItem.message == null) {
            return
        }

        val isAnchor = GiftLogBuilder.isAnchor()
        val isGuest = GiftLogBuilder.isGuest()
        val isSelf = GiftLogBuilder.isSelf(trayItem.message)
        if (!isAnchor && !isGuest && !isSelf) {
            return
        }

        // reported is set only at the very end, so any early return leaves the tray open to a
        // later report.
        if (trayItem.reported) {
            return
        }

        Logger.logDebug(
            "LiveGiftTrayMonitor",
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append("onTrayExitEnd id(")
                    .append(trayItem.trayId)
                    .append(") isLocal(")
                    .append(trayItem.isLocal)
                    .append(") from(")
                    .append(trayItem.fromId)
                    .append(") to(")
                    .append(trayItem.toUser?.id)
                    .append(')')
            )
        )

        // A forced completion reports the combo as 1 of 1
        val forceComplete = ComboGiftPolicy.shouldForceComplete(trayItem)
        // Example: a current count of 3 and an end count of 5 give is_combo_finished 0; a forced
        // completion reports 1 and 1 and finished 1.
        val currentComboCount = if (forceComplete) 1 else trayItem.currentComboCount
        val endComboCount = if (forceComplete) 1 else trayItem.endComboCount
        val isComboFinished = if (forceComplete) {
            true
        } else {
            currentComboCount == endComboCount
        }

        val trayInfo = trayItem.message.mTrayInfo
        val dynamicUrls = trayInfo?.mDynamicImg?.let { ImageUrlExtractor.extract(it) }
        // This is true only when the dynamic image yields at least one URL.
        val isDynamicIcon =
            trayItem.message != null &&
                trayInfo != null &&
                trayInfo.mDynamicImg != null &&
                dynamicUrls != null &&
                dynamicUrls.size > 0

        // Example: a showStartTime of 1000 and an endTime of 1500 give 500.
        val showTime = endTime - trayItem.showStartTime

        val common = JSONObject().apply {
            put("tray_position", trayItem.trayPosition)
            put("is_combo_finished", if (isComboFinished) 1 else 0)
            put("is_dynamic_icon", isDynamicIcon)
        }

        // metric is used only by the ErrorLogger call below.
        val metric = JSONObject().apply {
            put("tray_show_time", showTime)
        }

        val detail = JSONObject().apply {
            put("tray_position", trayItem.trayPosition)
            put(
                "combo_type",
                if (GiftLogBuilder.isAnchor()) {
                    GiftTrayConfig.getComboType(GiftSide.ANCHOR)
                } else {
                    GiftTrayConfig.getComboType(GiftSide.SELF)
                }
            )
            put(
                "dynamic_jump_interval",
                if (GiftLogBuilder.isAnchor()) {
                    GiftTrayConfig.getJumpIntervals(GiftSide.ANCHOR).joinToString { it.toString() }
                } else {
                    GiftTrayConfig.getJumpIntervals(GiftSide.SELF).joinToString { it.toString() }
                }
            )
            put("current_combo_count", currentComboCount)
            put("end_combo_count", endComboCount)
            put("is_combo_finished", if (isComboFinished) 1 else 0)
            put("is_dynamic_icon", isDynamicIcon)
            put("tray_show_time", showTime)
            // A load time above zero counts as success, and the duration is then measured from
            // showStartTime; for example, a load at 1200 with a show start of 1000 gives 200.
            put("is_profile_icon_load_success", if (trayItem.profileIconLoadTime > 0) "1" else "0")
            put("profile_icon_load_error_code", trayItem.profileIconErrorCode)
            put("is_gift_icon_load_success", if (trayItem.giftIconLoadTime > 0) "1" else "0")
            put("gift_icon_load_error_code", trayItem.giftIconErrorCode)

            if (trayItem.profileIconLoadTime > 0) {
                put("profile_icon_duration_ms", trayItem.profileIconLoadTime - trayItem.showStartTime)
            }
            if (trayItem.giftIconLoadTime > 0) {
                put("gift_icon_duration_ms", trayItem.giftIconLoadTime - trayItem.showStartTime)
            }
        }

        ExtraInfoUtils.fillFlags(trayItem, detail)
        // This is called before the timing, gift and message fields are added to detail below.
        GiftExitMetrics.record(detail)

        GiftLogBuilder.fillTiming(common, detail, startTime, endTime)

        val gift = trayItem.message.mGift
        // Without a gift nothing is sent and reported stays false.
        if (gift == null) {
            return
        }

        GiftLogBuilder.fillGift(gift, trayItem.message.colorId, common, detail)
        GiftLogBuilder.fillMessage(trayItem.message, common, detail)
        QueueStatHelper.applyTo(detail)

        // Self takes precedence over anchor, and guest is the fallback, because the earlier check
        // ensures that one of the three holds.
        val eventName = when {
            isSelf -> "gift_tray_dismiss_self"
            isAnchor -> "gift_tray_dismiss_anchor"
            else -> "gift_tray_dismiss_guest"
        }

        val event = EventFactory.create(eventName)
        event.putParams(common)
        event.putParams(detail)
        event.send()

        if (DolphinGuard.isReportEnabled()) {
            ErrorLogger.logEvent(eventName, common, metric, detail)
        }

        Logger.logDebug(
            "LiveGiftTrayMonitor",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("reported(").append(eventName).append(')'))
        )

        // This is set after sending, so a throw from any step above leaves it false.
        trayItem.reported = true
    }
}

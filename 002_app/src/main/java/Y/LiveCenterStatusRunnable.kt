/*
 * Applies one live-center status update to the first DEFAULT card of the manager returned by
 * owner.managerProvider; taskType selects audio, network or performance. Each update writes
 * statusCode and a reason into its own pair of badge fields on a DefaultCardState, refreshes the
 * icon state, publishes a status object with a fresh icon to the card's DataChannel, and may
 * report an icon event. All of these card steps require FeatureGate57 and a changed value.
 * Separately, each update forwards event to notifyStatusDegrade when both notifyEnabled and the
 * diagnostics setting allow it, and the network update also reports a quality event. The companion
 * entry points wrap each update in TraceLogger calls and let ExceptionFilter absorb handled
 * throwables.
 */
package Y

import X.CardState
import X.CardType4
import X.DefaultCardState
import X.EventReporter8
import X.EventTracker11
import X.ExceptionFilter
import X.FeatureGate57
import X.IssueFilter
import X.LiveCenterViewModel
import X.Logger7
import X.StatusDegradeNotifyConfig
import X.StatusIconFactory
import X.StatusObserver
import X.StatusSubscriber
import X.TraceLogger
import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.broadcast.setting.LiveAnchorStatusDiagnosticsEnableSetting
import com.bytedance.android.livesdk.dataChannel.BroadcastAudioStatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkV3StatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastPerformanceStatusChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.drawable.TuxIconDrawable
import liveroom.AnchorIdProvider
import org.json.JSONObject

/**
 * statusCode and reason are the new values to store, while notifyEnabled and event drive the
 * degrade notice. Every field except taskType is mutable.
 */
class LiveCenterStatusRunnable(@JvmField var owner: LiveCenterViewModel, @JvmField var statusCode: Int, @JvmField var reason: Int, @JvmField var notifyEnabled: Boolean, @JvmField var event: StatusDegradeNotifyConfig, @JvmField val taskType: Int) : Runnable {
    override fun run() {
        // A taskType other than 0, 1 or 2 does nothing.
        when (taskType) {
            0 -> runAudioStatus(this)
            1 -> runNetworkStatus(this)
            2 -> runPerformanceStatus(this)
        }
    }

    override fun toString(): String = """${taskType}_${super.toString()}"""

    /**
     * The audio update uses badgeLevelSecondary and its override, and publishes an IssueFilter to
     * BroadcastAudioStatusChannel.
     */
    fun applyAudioStatus() {
        val reasonOverride = reason
        // managerProvider may return null; the card update is then skipped, but the degrade notice
        // below can still be sent.
        val manager = owner.managerProvider.invoke()
        if (manager != null) {
            val cards = manager.cards
            var match: CardState? = null
            val iterator = cards.iterator()
            // This linear search stops at the first card whose type is DEFAULT, so later DEFAULT
            // cards are never touched. If that first match is not a DefaultCardState, no card
            // update happens.
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val state = iterator.next()
                if (state.type == CardType4.DEFAULT) {
                    match = state
                    break
                }
            }
            if (match is DefaultCardState) {
                // The write happens only if either stored value differs, so repeating the same
                // status and reason changes nothing except for the degrade notice.
                if (FeatureGate57.isEnabled() && (match.badgeLevelSecondary != statusCode || match.badgeLevelSecondaryOverride != reasonOverride)) {
                    Logger7.log("LiveCenterDefaultState", "Audio State: $statusCode, reason=$reasonOverride")
                    match.badgeLevelSecondary = statusCode
                    match.badgeLevelSecondaryOverride = reasonOverride
                    // The fields are written before the icon view checks. If iconImage or its
                    // context is null, the new values still stick but nothing is published and no
                    // event is reported, and a repeat call with the same values will not try
                    // again.
                    val changed = match.updateIconState()
                    val underlyingIcon: View? = match.iconImage
                    if (underlyingIcon != null) {
                        val context: Context? = underlyingIcon.getContext()
                        if (context != null) {
                            val icon: TuxIconDrawable = StatusIconFactory.audioIcon(statusCode, context)
                            val channel: DataChannel? = match.getDataChannel()
                            if (channel != null) {
                                channel.put(BroadcastAudioStatusChannel::class.java, IssueFilter(statusCode, icon, reasonOverride))
                            }
                            // When updateIconState returns false, the channel still receives the
                            // new status but no icon event is reported.
                            if (changed) {
                                EventTracker11.reportLiveCenterIconDefault(match.getDataChannel(), CardType4.DEFAULT, 0, 60)
                            }
                        }
                    }
                }
            }
        }
        // This runs independently of the card branch: whenever notifyEnabled and perfConfig.notify
        // are both true, even if nothing changed above.
        if (notifyEnabled && LiveAnchorStatusDiagnosticsEnableSetting.perfConfig.notify) {
            // The provider is asked again here, so the notice depends on its current result rather
            // than on the manager used above.
            val manager2 = owner.managerProvider.invoke()
            if (manager2 != null) {
                manager2.notifyStatusDegrade(event)
            }
        }
    }

    /**
     * The network update uses badgeLevel and badgeLevelOverride, and publishes a StatusSubscriber
     * to BroadcastNetworkV3StatusChannel.
     */
    fun applyNetworkStatus() {
        val reason = reason
        val manager = owner.managerProvider.invoke()
        if (manager != null) {
            val cards = manager.cards
            var match: CardState? = null
            val iterator = cards.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val state = iterator.next()
                if (state.type == CardType4.DEFAULT) {
                    match = state
                    break
                }
            }
            if (match is DefaultCardState) {
                val reasonOverride = reason
                if (FeatureGate57.isEnabled()) {
                    if (match.badgeLevel != statusCode || match.badgeLevelOverride != reasonOverride) {
                        Logger7.log("LiveCenterDefaultState", "Network State V3: $statusCode, reason=$reasonOverride")
                        match.badgeLevel = statusCode
                        match.badgeLevelOverride = reasonOverride
                        val changed = match.updateIconState()
                        val underlyingIcon: View? = match.iconImage
                        if (underlyingIcon != null) {
                            val context: Context? = underlyingIcon.getContext()
                            if (context != null) {
                                // badgeLevel was just set to statusCode, so this is the same value
                                // that the other updates pass directly.
                                val icon: TuxIconDrawable = StatusIconFactory.networkIcon(match.badgeLevel, context)
                                val channel: DataChannel? = match.getDataChannel()
                                if (channel != null) {
                                    channel.put(BroadcastNetworkV3StatusChannel::class.java, StatusSubscriber(statusCode, icon, reasonOverride))
                                }
                                if (changed) {
                                    EventTracker11.reportLiveCenterIconDefault(match.getDataChannel(), CardType4.DEFAULT, 0, 60)
                                }
                            }
                        }
                    }
                }
            }
        }
        if (notifyEnabled && LiveAnchorStatusDiagnosticsEnableSetting.perfConfig.notify) {
            val manager2 = owner.managerProvider.invoke()
            if (manager2 != null) {
                manager2.notifyStatusDegrade(event)
            }
        }
        // The quality event is reported on every network update, whether or not the manager, card
        // or gate allowed a change. room_id is sent as a string and quality as the raw statusCode.
        val json = JSONObject()
        json.put("room_id", AnchorIdProvider.getRoomId().toString())
        json.put("quality", statusCode)
        EventReporter8.report("anchor_center_net_quality_changed", json, System.currentTimeMillis(), false)
    }

    /**
     * The performance update uses badgeLevelTertiary and its override and publishes a
     * StatusObserver to BroadcastPerformanceStatusChannel; unlike the other two, it may keep the
     * stored reason.
     */
    fun applyPerformanceStatus() {
        val reason = reason
        val manager = owner.managerProvider.invoke()
        if (manager != null) {
            val cards = manager.cards
            var match: CardState? = null
            val iterator = cards.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val state = iterator.next()
                if (state.type == CardType4.DEFAULT) {
                    match = state
                    break
                }
            }
            if (match is DefaultCardState) {
                if (FeatureGate57.isEnabled()) {
                    val mergedReason = reason
                    // For an unchanged state, keep the current reason unless it compares lower than the new one
                    val candidateReason = if (match.badgeLevelTertiary == statusCode && ReasonComparator(9).compare(match.badgeLevelTertiaryOverride, mergedReason) >= 0) {
                        match.badgeLevelTertiaryOverride
                    } else {
                        mergedReason
                    }
                    if (match.badgeLevelTertiary != statusCode || match.badgeLevelTertiaryOverride != candidateReason) {
                        // This logs and stores candidateReason, which may be the kept reason
                        // rather than the one passed in.
                        Logger7.log("LiveCenterDefaultState", "Performance State: $statusCode, reason=$candidateReason")
                        match.badgeLevelTertiary = statusCode
                        match.badgeLevelTertiaryOverride = candidateReason
                        val changed = match.updateIconState()
                        val underlyingIcon: View? = match.iconImage
                        if (underlyingIcon != null) {
                            val context: Context? = underlyingIcon.getContext()
                            if (context != null) {
                                val icon: TuxIconDrawable = StatusIconFactory.performanceIcon(statusCode, context)
                                val channel: DataChannel? = match.getDataChannel()
                                if (channel != null) {
                                    channel.put(BroadcastPerformanceStatusChannel::class.java, StatusObserver(statusCode, icon, candidateReason))
                                }
                                if (changed) {
                                    EventTracker11.reportLiveCenterIconDefault(match.getDataChannel(), CardType4.DEFAULT, 0, 60)
                                }
                            }
                        }
                    }
                }
            }
        }
        if (notifyEnabled && LiveAnchorStatusDiagnosticsEnableSetting.perfConfig.notify) {
            val manager2 = owner.managerProvider.invoke()
            if (manager2 != null) {
                manager2.notifyStatusDegrade(event)
            }
        }
    }

    companion object {
        @JvmStatic
        fun runAudioStatus(task: LiveCenterStatusRunnable) {
            TraceLogger.enter("LiveCenterStatusCoordinator@827e.handleAudioStatus\$4")
            try {
                task.applyAudioStatus()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.exit("LiveCenterStatusCoordinator@827e.handleAudioStatus\$4")
        }

        @JvmStatic
        fun runNetworkStatus(task: LiveCenterStatusRunnable) {
            TraceLogger.enter("LiveCenterStatusCoordinator@827e.handleNetworkV3Status\$5")
            try {
                task.applyNetworkStatus()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.exit("LiveCenterStatusCoordinator@827e.handleNetworkV3Status\$5")
        }

        @JvmStatic
        fun runPerformanceStatus(task: LiveCenterStatusRunnable) {
            TraceLogger.enter("LiveCenterStatusCoordinator@827e.onPerformanceStatus\$4")
            try {
                task.applyPerformanceStatus()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.exit("LiveCenterStatusCoordinator@827e.onPerformanceStatus\$4")
        }
    }
}

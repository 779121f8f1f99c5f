package app.ui

import com.bytedance.android.livesdk.GiftCPCFaqIconVisibilityChange
import kotlin.jvm.internal.AwS556S0100000_22_I1

/**
 * Forwards start and end to the panel's plugins, tracks whether the panel is started and
 * observes the FAQ icon visibility change on start.
 */
class GiftPanelLifecycleObserver(val panel: GiftPanelView2) : PanelLifecycleObserver {
    override fun onStateChanged(source: PanelLifecycleOwner, event: PanelLifecycleEvent) {
        when (event) {
            PanelLifecycleEvent.ON_START -> {
                // Set before the plugins run, so they already see the panel as started.
                panel.attached = true
                panel.plugins.forEach { it.onStart() }
                // This call repeats on every ON_START and is skipped when the panel has no data
                // channel.
                panel.dataChannel?.w53(GiftCPCFaqIconVisibilityChange::class.java, panel, AwS556S0100000_22_I1(panel, 23))
            }
            PanelLifecycleEvent.ON_END -> {
                panel.attached = false
                panel.plugins.forEach { it.onEnd() }
            }
        }
    }
}

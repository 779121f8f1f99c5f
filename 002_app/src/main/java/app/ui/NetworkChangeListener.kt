/*
 * Refreshes Strategy2Trigger's current network type on each app state change, and stamps
 * lastChangeTs when the type becomes cellular or none so the background check can measure how
 * recent the switch was.
 */
package app.ui

internal class NetworkChangeListener : AppStateListener {
        override fun onAppStateChanged(state: AppState2) {
            Strategy2Trigger.currentType = if (state == AppState2.NOT_AVAILABLE) {
                "none"
            } else {
                Strategy2Trigger.currentNetworkType()
            }
            if (Strategy2Trigger.currentType == "cellular" || Strategy2Trigger.currentType == "none") {
                Strategy2Trigger.lastChangeTs = System.currentTimeMillis()
            }
            Strategy2Trigger.logger.postNow { "[S2] network state changed $state" }
        }
    }

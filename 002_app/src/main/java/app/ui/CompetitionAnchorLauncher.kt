/*
 * Starts the direct mode-selection flow for an anchor widget. It promotes any pending timestamp in
 * MatchResultHolder, records an uptime start time and asks the widget's launcher to prepare. When
 * prepare delivers seats and a response, it shows the choose-mode panel bound to a
 * ChooseModePanelDirectlyAction built from them.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse

class CompetitionAnchorLauncher(
    val anchorWidget: MultiMatchAnchorWidget
) {
    fun showChooseModePanelDirectly(source: CompetitionType?, resourceSource: String) {
        val widget = anchorWidget
        val request = ChooseModeLaunch(WidgetHolder(widget), widget, resourceSource, source)
        val launcher = widget.LLJLIL
        Logger.i("CompetitionAnchorLauncher", "showChooseModePanelDirectly, source = $resourceSource")
        // Move a pending timestamp into the current one and clear it
        val pending = MatchResultHolder.pendingTimestamp
        // With nothing pending, lastTimestamp keeps its earlier value.
        if (pending != null) {
            MatchResultHolder.lastTimestamp = pending
            MatchResultHolder.pendingTimestamp = null
        }
        // uptimeMillis is monotonic, and it is taken before the prepare request, so the time
        // handed to the panel includes the wait for prepare.
        val startTime = SystemClock.uptimeMillis()
        // The second lambda is empty: on that path no panel is shown and nothing is logged.
        launcher.requestPrepare(widget, { seats: List<CoHostUser>, response: MultiMatchPrepareResponse ->
            launcher.showChooseModePanel(widget, ChooseModePanelDirectlyAction(request, launcher, seats, response), startTime)
        }, {})
    }
}

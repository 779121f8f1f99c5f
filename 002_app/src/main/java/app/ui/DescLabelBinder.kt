/*
 * Wraps each policy signal in a PolicyEvent for the description label container and returns the
 * signal unchanged for chaining.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomDescLabelContainer

class DescLabelBinder(
    val descLabelContainer: VideoBottomDescLabelContainer
) : (PolicySignal) -> PolicySignal {

    override fun invoke(signal: PolicySignal): PolicySignal {
        DebugReporter.report()
        descLabelContainer.dispatchEvent(PolicyEvent(signal))


        return signal
    }
}

/*
 * Acts as a Boolean callback: stores the signal on the condition data, forwards it to the node's
 * adapter spec when node and spec are non-null, then reports.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.banner.ConditionData
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol

class ConditionSlotUpdater(
    val data: ConditionData,
    val fcpNode: FcpNodeProtocol<PortraitLandscapeFcpContext>?,
    slotKey: String,
    val tag: String
) : (Boolean) -> Unit {

    override fun invoke(signal: Boolean) {
        data.canApplySlot = signal

        fcpNode?.getAdapterSpec()?.applyEnabled(signal)

        DebugReporter.report()
    }
}

/*
 * onFcpPolicyDone creates one instance per placed label node on each policy run and hands it to
 * the interact area through addComponentPriority. The wrapped node's isRequired decides both
 * strong dependency and reserved space. Visibility decisions are recorded in the container's
 * visibilityDelegate under tag, and priority info is looked up by tag among the container's nodes.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel

import app.ui.ComponentIds
import app.ui.LayoutSpec
import app.ui.PriorityInfo
import app.ui.RenderSpec
import app.ui.TrackSpec
import app.ui.ViewUtils

import android.view.View

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

// Wraps a single label node so the interact area can take it into account by its key.
class VideoBottomDescLabelContainerFcpProtocol(
    val protocol: PriorityProtocol,
    val tag: String,
    val view: View,
    val container: VideoBottomDescLabelContainer,
) : ComponentPriorityProtocol {

    override fun getLayoutSpec(): LayoutSpec? {
        return null
    }

    override fun isStrongDependency(): Boolean {
        return protocol.isRequired()
    }

    /**
     * The view is set to visibility 0 whatever the decision. The decision itself is stored through
     * setLabelVisible under this label's key.
     */
    override fun onVisibilityDecided(visible: Boolean) {
        ViewUtils.setVisibility(0, view)
        container.setLabelVisible(tag, visible)
    }

    override fun resolveKey(): String {
        return ComponentIds.of(this)
    }

    override fun getRenderSpec(): RenderSpec? {
        return null
    }

    override fun getComponentKey(): String {
        return tag
    }

    override fun getPriorityInfo(): PriorityInfo? {
        // Linear scan of all container nodes for the first one whose key equals tag. Example:
        // nodes keyed x and tag, with tag as a PriorityProtocol, returns that node's priority
        // info. A missing node, or one that is not a PriorityProtocol, yields null.
        val iterator = container.getAllNodes().values.iterator()
        var found: FcpNodeProtocol? = null
        while (iterator.hasNext()) {
            val node = iterator.next()
            if (node.getComponentKey() == tag) {
                found = node
                break
            }
        }
        var info: PriorityInfo? = null
        if (found != null && found is PriorityProtocol) {
            info = found.resolvePriorityInfo()
        }
        return info
    }

    override fun getTrackSpec(): TrackSpec? {
        // Tracking comes straight from the wrapped node, unlike the layout and render specs, which
        // are always null.
        return protocol.getTrackSpec()
    }

    /**
     * Space is reserved exactly when the wrapped node is required, because this just calls
     * isStrongDependency.
     */
    override fun shouldReserveSpace(): Boolean {
        return isStrongDependency()
    }

    override fun getComponentView(): View {
        return view
    }

    override fun isPinned(): Boolean {
        return false
    }
}

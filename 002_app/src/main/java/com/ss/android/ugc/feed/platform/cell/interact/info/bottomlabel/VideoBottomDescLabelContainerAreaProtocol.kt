/*
 * Backs getAreaContainerAsProtocol. The component view is the container's current view, and the
 * key is the same "bottom_tag_container" string the container uses. Every spec and priority is
 * null and every flag is false, so the area carries no layout or priority data of its own.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel

import app.ui.ComponentIds
import app.ui.LayoutSpec
import app.ui.PriorityInfo
import app.ui.RenderSpec
import app.ui.TrackSpec

import android.view.View

import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

// Exposes the whole bottom label container as a single priority component.
class VideoBottomDescLabelContainerAreaProtocol(
    val container: VideoBottomDescLabelContainer,
) : ComponentPriorityProtocol {

    override fun resolveKey(): String {
        return ComponentIds.of(this)
    }

    /**
     * Reads the container view on each call instead of storing it, so it always reflects the
     * container's current view.
     */
    override fun getComponentView(): View {
        return container.getContainerView()
    }

    override fun getLayoutSpec(): LayoutSpec? {
        return null
    }

    override fun isStrongDependency(): Boolean {
        return false
    }

    override fun onVisibilityDecided(visible: Boolean) {}

    override fun getRenderSpec(): RenderSpec? {
        return null
    }

    /**
     * Must match VideoBottomDescLabelContainer.getComponentKey, since both describe the same area.
     */
    override fun getComponentKey(): String {
        return "bottom_tag_container"
    }

    override fun getPriorityInfo(): PriorityInfo? {
        return null
    }

    override fun getTrackSpec(): TrackSpec? {
        return null
    }

    override fun shouldReserveSpace(): Boolean {
        return false
    }

    override fun isPinned(): Boolean {
        return false
    }
}

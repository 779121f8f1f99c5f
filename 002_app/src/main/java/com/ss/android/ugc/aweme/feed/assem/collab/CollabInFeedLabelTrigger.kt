/*
 * Decides whether the collaborator label in the cell's left container is shown for a bound video.
 * onBind first hands the item to tryTrigger, then sets the trigger view visible or gone from the
 * same computeActive rule. That rule excludes photo, text and story hierarchies and needs the
 * collab display style setting to equal 2 and the video to have collaborators. The ability,
 * adapter and config getters all return null, and the hidden, dismissible and overlay flags are
 * all false.
 */
package com.ss.android.ugc.aweme.feed.assem.collab

import android.view.View
import app.ui.ActualReceiver
import app.ui.AssemKeyResolver
import app.ui.CollabSettings
import app.ui.CollabUserUtils
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import kotlin.reflect.KClass

class CollabInFeedLabelTrigger : BaseCellTriggerComponent<CollabInFeedLabelAssem>(), ComponentPriorityProtocol {
    override fun getType(): KClass<out ReusedUISlotAssem<out ActualReceiver>> {
        return CollabInFeedLabelAssem::class
    }

    override fun getAbilityHolder2() = null
    override fun getAbilityHolder3() = null
    override fun getAdapterSpec() = null
    override fun getAbilityConfig() = null
    override fun isHidden() = false
    override fun isDismissible() = false
    override fun isOverlay() = false
    override fun getTriggerView() = view
    override fun getContainerTag() = "left_container_collab"
    override fun getComponentKey(): String = AssemKeyResolver.keyOf(this)

    /**
     * All five conditions must hold. For example, a video cell with display style 2 but no
     * collaborators returns false, so onBind sets the view to GONE.
     */
    override fun computeActive(params: VideoItemParams): Boolean {
        // Photo, text and story cells never show the collab label
        return hierarchyData.getRecommendHierarchy() != "cell_photos" &&
                hierarchyData.getRecommendHierarchy() != "cell_text" &&
                hierarchyData.getRecommendHierarchy() != "cell_story" &&
                CollabSettings.getDisplayStyle() == 2 &&
                CollabUserUtils.hasCollaborators(params.aweme)
    }

    override fun setDetached(isDetached: Boolean) {

    }

    override fun onBind(params: VideoItemParams) {
        tryTrigger(params)
        // Visibility is recomputed from computeActive on every bind, so an item that fails the
        // rule leaves the view gone.
        ViewUtils.setViewVisibility(if (computeActive(params)) View.VISIBLE else View.GONE, view)
    }
}

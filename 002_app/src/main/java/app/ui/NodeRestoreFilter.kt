/*
 * Runs as a one-argument function over a list of composer nodes. It selects the nodes that should
 * be restored, records the resource ids of the modified ones and replaces
 * composerState.filteredNodes with the result.
 */
package app.ui

import com.bytedance.android.live.effect.model.composer.LiveComposerNode
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyReverseExperiment
import kotlin.jvm.functions.Function1

class NodeRestoreFilter(
    val scene: String,
    val composerState: ComposerState,
    val allowedPanels: Set<String>
) : LambdaBase(1), Function1<List<LiveComposerNode>, Unit> {

    override fun invoke(nodes: List<LiveComposerNode>) {
        val collection: MutableList<LiveComposerNode>
        // Outside the broadcast experiment, or in any other scene, a node passes when its panel is
        // in allowedPanels. Inside it, composerState.panelFilter decides, and a null filter keeps
        // nothing.
        if (!LiveBeautyReverseExperiment.isInExperiment() || scene != "broadcast") {
            collection = ArrayList<LiveComposerNode>()
            for (node in nodes) {
                if (allowedPanels.contains(node.panel)) {
                    collection.add(node)
                }
            }
        } else {
            // In the broadcast experiment, keep only nodes of the configured panels, excluding the filter panel
            collection = ArrayList<LiveComposerNode>()
            for (node in nodes) {
                if (composerState.panelFilter?.panels?.contains(node.panel) == true &&
                    node.panel != ChannelKeys.FILTER_PANEL
                ) {
                    collection.add(node)
                }
            }
        }
        // Only nodes with modified equal to 1 add their resourceId, but every kept node is logged.
        for (node in collection) {
            if (node.modified == 1) {
                composerState.restoredResourceIds.add(node.resourceId)
            }
            Logger7.logDebug("EffectMonitor#autoRestore", node.toString())
        }
        // The list is cleared before the add, so each call replaces the previous result instead of
        // appending to it.
        composerState.filteredNodes.clear()
        composerState.filteredNodes.addAll(collection)
    }
}

/*
 * Picks the view that the friends detail transition animates, using state stored on bridgeAssem.
 * When a current aid, position and photo panel are all set, the view at currentPosition in the
 * panel becomes the only shared element. Otherwise, with FeatureSwitch on, it scans the visible
 * cells for one whose inner aid matches. onSharedElementEnd clears that bridge state, turns the
 * overlay back on and removes the exit callback, so the state must be set again before the next
 * transition.
 */
package app.ui

import android.app.SharedElementCallback
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DetailBridgeAssem

/**
 * 好友详情页共享元素转场callback
 */
class FriendsSharedElementCallback(
    private val bridgeAssem: FriendsV3DetailBridgeAssem
): SharedElementCallback() {
    override fun onMapSharedElements(
        names: MutableList<String>,
        sharedElements: MutableMap<String, View>
    ) {
        val aid = bridgeAssem.currentAid
        // Any one of these missing rules out the photo panel path below.
        if (aid.isNullOrEmpty() || bridgeAssem.currentPosition == -1 ||
            bridgeAssem.photoPanel == null) {
            // 没有可用的photoPanel时，在可见cell中查找与innerAid匹配的视图作为共享元素
            if (FeatureSwitch.isEnabled()) {
                val innerAid = bridgeAssem.innerAid
                if (!innerAid.isNullOrEmpty()) {
                    val awemeKey = bridgeAssem.awemeKey
                    // When awemeKey is empty or equals innerAid, the scan is skipped and the
                    // default mapping runs.
                    if (!awemeKey.isNullOrEmpty() && innerAid != awemeKey) {
                        val recyclerView: RecyclerView? = bridgeAssem.recyclerView
                        val layoutManager = recyclerView?.layoutManager
                        if (recyclerView != null && layoutManager is LinearLayoutManager) {
                            val first = layoutManager.findFirstVisibleItemPosition()
                            val last = layoutManager.findLastVisibleItemPosition()
                            // Both positions are -1 when nothing is visible, so this guard skips
                            // the loop; first 3 and last 5 checks positions 3, 4 and 5.
                            if (first >= 0 && last >= 0 && first <= last) {
                                for (position in first..last) {
                                    val holder = recyclerView.findViewHolderForAdapterPosition(position)
                                    // Holders that are missing or not a PlayCell fail the check
                                    // and are passed over.
                                    if (holder is PlayCell && CellKeyHelper.getInnerAid(holder) == innerAid) {
                                        val cellAid = holder.aweme?.aid
                                        if (!cellAid.isNullOrEmpty()) {
                                            val cellView = holder.findSharedElementView()
                                            if (cellView != null) {
                                                val target = SharedElementTarget(cellView, cellAid)
                                                val targetView = target.view
                                                // A view without a transition name gets one built
                                                // from the cell's aid, so the list and map share the
                                                // same key.
                                                if (targetView.transitionName.isNullOrEmpty()) {
                                                    targetView.transitionName =
                                                        TransitionNameHelper.buildTransitionName(null, target.aid)
                                                }
                                                names.clear()
                                                sharedElements.clear()
                                                names.add(targetView.transitionName)
                                                sharedElements[targetView.transitionName] = targetView
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // No matching cell was found, so both collections are emptied and nothing
                        // is shared, instead of using the default mapping.
                        names.clear()
                        sharedElements.clear()
                        return
                    }
                }
            }
            super.onMapSharedElements(names, sharedElements)
            return
        }
        // With the switch on, a panel found for the aid wins and the stored photoPanel is the
        // fallback.
        val photoPanel = if (FeatureSwitch.isEnabled()) {
            aid?.let { bridgeAssem.findPhotoPanel(it) } ?: bridgeAssem.photoPanel
        } else {
            bridgeAssem.photoPanel
        }
        if (photoPanel == null) {
            super.onMapSharedElements(names, sharedElements)
            return
        }
        // A null view at that position hands off to the default mapping.
        val view = photoPanel.findViewByPosition(bridgeAssem.currentPosition)
        if (view != null) {
            names.clear()
            sharedElements.clear()
            names.add(view.transitionName)
            sharedElements[view.transitionName] = view
        } else {
            super.onMapSharedElements(names, sharedElements)
        }
    }
    override fun onSharedElementEnd(
        sharedElementNames: MutableList<String>?,
        sharedElements: MutableList<View>?,
        sharedElementSnapshots: MutableList<View>?
    ) {
        super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
        // These are the same empty values that send onMapSharedElements to its fallback path.
        bridgeAssem.currentAid = null
        bridgeAssem.currentPosition = -1
        bridgeAssem.photoPanel = null
        bridgeAssem.awemeKey = null
        bridgeAssem.innerAid = null
        val adjacentView = sharedElements?.let { CollectionHelper.elementOrNull(it) }
        // The element CollectionHelper returns, if left at alpha 0, is logged and set back to
        // fully visible.
        if (adjacentView?.alpha == 0f) {
            FriendsLogger.log("detailBridge", "onSharedElementEnd, alpha is 0 unexpected")
            adjacentView.alpha = 1f
        }
        // Both calls are skipped when no activity is found for the bridge.
        AssemHelper.getActivity(bridgeAssem)?.window?.setSharedElementsUseOverlay(true)
        AssemHelper.getActivity(bridgeAssem)?.setExitSharedElementCallback(null)
    }
}

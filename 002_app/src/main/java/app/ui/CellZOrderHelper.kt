/*
 * Temporarily lifts one video cell above everything around it. hideSiblingViews hides the other
 * visible children next to the cell's root ancestor and records them, restoreHiddenViews makes
 * them visible again, and restoreZOrder puts back the translationZ and outline settings that other
 * code stores in the public fields. Each restore clears what it used, so a second call does
 * nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

class CellZOrderHelper(val root: ViewGroup) {

    var hiddenViews: MutableList<View>? = null
    var outlines: MutableList<OutlineConfig>? = null

    var secondaryView: View? = null
    var otherViewZ: Float? = null

    var mainView: View? = null
    var mainViewZ: Float? = null

    fun hideSiblingViews() {
        var child: ViewParent? = null
        var parent: ViewParent? = root

        // Climbs one level at a time; if the top of the hierarchy is reached without finding a
        // VideoViewCellRootView, nothing is hidden.
        while (true) {
            child = parent
            parent = parent?.parent
            if (parent !is ViewGroup) return
            if (child?.javaClass?.simpleName == "VideoViewCellRootView") break
        }
        val hiddenViews = hiddenViews ?: mutableListOf()
        parent as ViewGroup
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val sibling = parent.getChildAt(i)
            if (sibling !== child && sibling.visibility == View.VISIBLE) {
                ViewUtils.setViewVisibility(View.INVISIBLE, sibling)
                // Skipping duplicates keeps repeated calls from listing a view twice.
                if (!hiddenViews.contains(sibling)) hiddenViews.add(sibling)
            }
        }
        this.hiddenViews = hiddenViews
    }

    fun restoreHiddenViews() {
        hiddenViews?.forEach { ViewUtils.setViewVisibility(View.VISIBLE, it) }
        hiddenViews = null
    }

    fun restoreZOrder() {
        outlines?.forEach {
            it.view.translationZ = it.translationZ
            it.view.outlineProvider = it.outlineProvider
            it.view.clipToOutline = it.clipToOutline
        }
        outlines = null
        mainView?.translationZ = mainViewZ ?: 0f
        mainView = null
        mainViewZ = null

        secondaryView?.translationZ = otherViewZ ?: 0f
        secondaryView = null
        otherViewZ = null
    }

}

/*
 * Moves a cached custom view into the container created for this assem. The target area is chosen
 * from the container's id. The method then removes that area's entries from CustomViewCache, so
 * the view is handed over only once.
 */
package com.ss.android.ugc.aweme.innerpush.refactor.assem

import app.ui.CustomViewCache
import app.ui.Logger17
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushAreaContentAssem

import online.lihon.tiktok.R

class TempCustomViewAssem : BaseInnerPushAreaContentAssem() {
    var customView: View? = null
    /**
     * Stays 0 until onViewCreated maps the container id; getAreaIndex reports it.
     */
    var currentArea: Int = 0

    override fun getAreaIndex(): Int {
        return currentArea;
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // A container that is not a ViewGroup ends the method early. The cache is then left
        // untouched, and currentArea stays 0.
        val viewGroup = view as? ViewGroup ?: return
        // Unknown ids fall back to area 0, the same area as R.id.lbx.
        val area = when (view.id) {
            R.id.lbv -> 1
            R.id.lbw -> 2
            R.id.lbx -> 0
            R.id.lc1 -> 3
            else -> 0
        }
        val cachedView = CustomViewCache.customViews.value[area]
        Logger17.log("TempCustomViewAssem", "[onViewCreated], area = $area, customView = $cachedView")
        cachedView?.let {
            (it.parent as? ViewGroup)?.let { parent -> ViewUtils.detachFromParent(it, parent) }
            viewGroup.addView(it);
        }
        customView = cachedView
        currentArea = area

        // Release the cache entries registered for this assem's area.
        val assemClass = TempCustomViewAssem::class
        val areaKey: Int? = area
        if (areaKey == null) {
            for (entry in CustomViewCache.assemAreas.value.entries) {
                if (entry.key.first == assemClass) {
                    CustomViewCache.assemAreas.value.remove(entry.key)
                }
            }
        } else {
            // Removes the (class, area) registration for this area.
            CustomViewCache.assemAreas.value.remove(Pair(assemClass, areaKey))
        }
        // Dropping the view entry means a later lookup for this area gets null.
        CustomViewCache.customViews.value.remove(areaKey)
    }
}

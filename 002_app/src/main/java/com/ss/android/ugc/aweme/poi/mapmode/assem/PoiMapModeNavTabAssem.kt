/*
 * Builds the page's horizontal tab list with select and category cells and keeps it in step with
 * two view models: the page view model from the host scope and a nav tab view model from this
 * assem's owner scope. A true page state signal resets currentPageId to 0, a page id change
 * requests a new layout, and the bar shows only when the nav tab state holds more than one item.
 * It also gives a load callback to the enclosing PoiBaseFragment.
 */
package com.ss.android.ugc.aweme.poi.mapmode.assem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AssemVMFactory
import app.ui.FragmentUtils
import app.ui.HostVMScope
import app.ui.NavBarStateSelector
import app.ui.NavBarVmSelector
import app.ui.NavPageIdSelector
import app.ui.NavPageStateSelector
import app.ui.NavTabVmSelector
import app.ui.OwnerVMScope
import app.ui.PowerListView
import app.ui.SubscribeHelper
import app.ui.VMStoreOwnerProviders
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.PoiBaseFragment
import com.ss.android.ugc.aweme.poi.mapmode.cell.PoiMapModeNavTabCategoryCell
import com.ss.android.ugc.aweme.poi.mapmode.cell.PoiMapModeNavTabSelectCell
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModeNavTabVM
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM
import online.lihon.tiktok.R

class PoiMapModeNavTabAssem : UIContentAssem() {

    var navTabView: PowerListView? = null

    val pageVM: PoiMapModePageVM by run {
        val vmClass = PoiMapModePageVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            HostVMScope,
            VMStoreOwnerProviders.DEFAULT,
            { vmClass.java.name },
            NavTabVmSelector,
            null,
            true,
        )
    }
    /**
     * OwnerVMScope, unlike pageVM's HostVMScope.
     */
    val navBarVM: PoiMapModeNavTabVM by run {
        val vmClass = PoiMapModeNavTabVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            OwnerVMScope,
            VMStoreOwnerProviders.DEFAULT,
            { vmClass.java.name },
            NavBarVmSelector,
            null,
            true,
        )
    }

    var isNavTabReady = true

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        navTabView = view.findViewById<PowerListView>(R.id.psv)?.apply {
            // Drawn above its sibling views in the same parent.
            bringToFront()
            // Ties the list's cells to this assem's lifecycle.
            setLifecycleOwner(this@PoiMapModeNavTabAssem)
            registerCell(PoiMapModeNavTabSelectCell::class.java)
            registerCell(PoiMapModeNavTabCategoryCell::class.java)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        // When the selected value is true, the selection returns to page id 0.
        SubscribeHelper.subscribe(this, pageVM, NavPageStateSelector, null, {
            if (it) {
                pageVM.currentPageId = 0
            }
        }, 6)

        SubscribeHelper.subscribe(this, pageVM, NavPageIdSelector, null, {
            navTabView?.requestLayout()
        }, 6)

        // Fewer than two items hides the bar: a size of 1 gives GONE, while a size of 2 gives
        // VISIBLE.
        SubscribeHelper.subscribe(this, navBarVM, NavBarStateSelector, null, { items ->
            navTabView?.visibility = if (items.size > 1) View.VISIBLE else View.GONE
        }, 6)

        // Set only when the found fragment is a PoiBaseFragment; otherwise the safe cast yields
        // null and no callback is installed.
        val loadCallback = {
            isNavTabReady = true
        }
        (FragmentUtils.findFragment(this) as? PoiBaseFragment)?.loadCallback = loadCallback
    }
}

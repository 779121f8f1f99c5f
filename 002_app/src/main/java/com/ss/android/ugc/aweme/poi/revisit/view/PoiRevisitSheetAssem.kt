/*
 * Shows the revisit POI list in a bottom sheet sized from the list length. The sheet is rebuilt or
 * reused as the observed list size changes. onViewCreated finds the container, nav bar and footer,
 * and registers a LoadAbilityListener as the sheet ability. After the container's first pre-draw
 * it feeds list sizes into showPoiList. showPoiList either tears down and reopens the sheet
 * through openSheet, or swaps a new list fragment into the open sheet. sheet, listFragment,
 * lastListSize and isListShown carry state between these calls.
 */
package com.ss.android.ugc.aweme.poi.revisit.view

import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.navigation.TuxNavBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.poi.mapmode.behavior.PoiMapModeSheetBehavior
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel
import common.AbilityInvokeHandler
import common.AbilityLocator
import common.AttrUtils
import app.ui.BaseNoticeView
import common.DensityUtils
import common.DimensionUtils
import common.FragmentFinder
import common.ListSizeSource
import common.OffsetUtils
import common.SheetBuilder
import common.SheetDismissHandler
import common.SheetParams
import common.SheetStateCallback
import common.SizeChecker
import common.assemObserve
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

class PoiRevisitSheetAssem : UIContentAssem() {
    val pageVM: PoiRevisitViewModel by assemViewModel()
    var container: BaseNoticeView? = null
    var footerView: View? = null
    var navBar: TuxNavBar? = null
    /**
     * Starts at 4, so a first list of four or more items counts as unchanged, and only a shorter
     * list forces the rebuild path.
     */
    var lastListSize: Int = 4
    var pendingUpdate: Boolean = false
    var sheet: SheetParams? = null
    var listFragment: Fragment? = null
    var peekCount = 4

    /**
     * Set after a rebuild and cleared after a fragment swap. While it is false, a non-rebuild call
     * with a list already attached returns early.
     */
    var isListShown = false
    var initialized = true
    var sheetBehavior = PoiMapModeSheetBehavior().apply {
        this.isForcePeekHeightEnabled = true
        this.addBottomSheetCallback(SheetStateCallback(this@PoiRevisitSheetAssem))
    }

    fun showPoiList(listSize: Int, updateList: Boolean) {
        val container = this.container ?: return
        val listFragment = PoiRevisitVerticalListFragment()
        // No rebuild is needed when both sizes are at least 4, or when both are below 4 and equal.
        // Last 4 and new 7 gives false; last 2 and new 3, or last 5 and new 2, gives true.
        val countDiffNeedUpdate = !(if (this.lastListSize >= 4) listSize >= 4 else listSize < 4 && this.lastListSize == listSize)
        "Sheet Assem showPoiList: updateList=$updateList," +
                "countDiffNeedUpdate=$countDiffNeedUpdate, sheet=${sheet}, listSize=$listSize, lastListSize=$lastListSize"
        if (updateList || countDiffNeedUpdate) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
            container.removeAllViews()
            // Removes the previous list fragment from its manager before the sheet is reopened
            // with a new one.
            this.listFragment?.let {
                val transaction = it.parentFragmentManager.LJIIJ()
                transaction.LJIJ(it)
                transaction.LJIILIIL()
            }
            sheet?.let {
                it.reuse = true
                it.bSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            "Sheet Assem showPoiList: sheet=${sheet}, INVOKE A"
            // A fresh behavior replaces the hidden sheet's, so the next openSheet does not share
            // that object with the old sheet.
            sheetBehavior = PoiMapModeSheetBehavior().apply {
                this.isForcePeekHeightEnabled = true
                this.addBottomSheetCallback(SheetStateCallback(this@PoiRevisitSheetAssem))
            }

            // Opening waits for the next pre-draw so that container.height, used for maxHeight,
            // reflects the cleared layout. lastListSize is only updated at that point.
            container.doOnPreDraw {
                openSheet(container, listFragment, listSize)
                initialized = true
            }
            isListShown = true
        } else {
            if (sheet == null) {
                openSheet(container, listFragment, listSize)
                return
            }
            val invokeType: String
            if (!isListShown) {
                // A list is already attached to the open sheet
                if (this.listFragment != null) {
                    return
                }
                invokeType = "INVOKE D"
            } else {
                invokeType = "INVOKE C"
            }
            "Sheet Assem showPoiList $invokeType"
            // Swaps the new fragment into the existing sheet instead of creating another one.
            sheet?.open(listFragment)
            this.listFragment = listFragment
            isListShown = false
        }
    }

    fun openSheet(
        container: BaseNoticeView,
        newListFragment: PoiRevisitVerticalListFragment,
        listSize: Int
    ) {
        // Falls back to 52dp for the nav bar and 48dp for the footer when the view is missing or
        // its height fails SizeChecker.
        val navBarHeight = navBar?.let {
            if (SizeChecker.isValid(it.height)) it.height else null
        } ?: DimensionUtils.toPx(DensityUtils.dp(52))
        val footerViewHeight = footerView?.let {
            if (SizeChecker.isValid(it.height)) it.height else null
        } ?: DimensionUtils.toPx(DensityUtils.dp(48))

        // Without a host fragment nothing opens, and sheet, listFragment and lastListSize keep
        // their old values.
        val fragment = FragmentFinder.findFragment(this) ?: return
        val internalPeekHeightDp = 14
        val itemHeightDp = 112
        val defaultPeekHeightDp = 34
        // Peek height in dp, fixed once there are more than three items
        val peekHeight = if (listSize > 3) {
            400
        } else {
            // Two items give 34 + 2 × 112 + 14 = 272dp; an empty list gives 48dp, and three items
            // give 384dp.
            defaultPeekHeightDp + listSize * itemHeightDp + internalPeekHeightDp
        }
        // This is the pixel space between the nav bar and footer, plus the offset. If it is not
        // positive, as with an unmeasured container, the sheet uses a 0.85 peek ratio instead.
        val maxHeight = container.height - navBarHeight - footerViewHeight + OffsetUtils.getOffset()
        val sheetParams = SheetBuilder().params.apply {
            this.triggerView = container
            this.enableDrag = false
            this.addStatusBar = true
            this.peekHeight = DimensionUtils.toPx(DensityUtils.dp(peekHeight))
            this.bSheetBehavior = this@PoiRevisitSheetAssem.sheetBehavior
            this.curFragment = newListFragment
            this.curFragmentManager = fragment.parentFragmentManager
            this.navBarBackgroundId = this@PoiRevisitSheetAssem.context?.let { AttrUtils.fetchAttrColor(R.attr.bx, it) }
            this.onSheetDismissListener = SheetDismissHandler(this@PoiRevisitSheetAssem)
            if (maxHeight > 0) {
                this.maxHeight = maxHeight
            } else {
                this.peekRatio = 0.85
            }
        }
        // Stored only after showInWindow, so later showPoiList calls treat this sheet and fragment
        // as the ones on screen.
        sheetParams.showInWindow()
        sheet = sheetParams
        listFragment = newListFragment
        this.lastListSize = listSize
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        container = view.findViewById(R.id.s_w)
        navBar = view.findViewById(R.id.prm)
        footerView = view.findViewById(R.id.s_u)
        pageVM.assemContext?.let { assemContext ->
            val listener = LoadAbilityListener(this@PoiRevisitSheetAssem)
            // Registers this assem's listener under IPoiRevisitSheetAssemAbility, keeping any one
            // already provided in the same context.
            val ability = AbilityLocator.get(assemContext, IPoiRevisitSheetAssemAbility::class.java, null)
            if (ability == null) {
                AbilityLocator.provide(assemContext, listener, IPoiRevisitSheetAssemAbility::class.java, null, null)
            } else {
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException for a non-proxy
                    // object, and the check below throws the same for a proxy with a different
                    // handler. Both cases therefore fall into the catch, which combines the two
                    // abilities.
                    val invocationHandler = Proxy.getInvocationHandler(ability)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<IPoiRevisitSheetAssemAbility>).abilities.add(listener)
                } catch (e: IllegalArgumentException) {
                    // Combine the registered ability and this one behind a single proxy
                    val handler = AbilityInvokeHandler<IPoiRevisitSheetAssemAbility>()
                    handler.abilities.add(listener)
                    handler.abilities.add(ability)
                    val proxy = Proxy.newProxyInstance(
                        IPoiRevisitSheetAssemAbility::class.java.classLoader,
                        arrayOf<Class<*>>(IPoiRevisitSheetAssemAbility::class.java),
                        handler
                    ) as IPoiRevisitSheetAssemAbility
                    AbilityLocator.provide(assemContext, proxy, IPoiRevisitSheetAssemAbility::class.java, null, null)
                }
            }
        }
        // List size changes drive showPoiList only after the container's first pre-draw, so
        // openSheet sees measured heights. peekCount below is tracked from the start.
        container?.doOnPreDraw {
            assemObserve(pageVM, ListSizeSource.INSTANCE) { listSize: Int ->
                showPoiList(listSize, false)
            }
        }

        assemObserve(pageVM, ListSizeSource.INSTANCE) { listSize: Int ->
            peekCount = listSize
        }
    }
}

/*
 * Shows a nearby-places model as a horizontal strip of capsule tabs. It hides the strip when the
 * model has no tabs, marks the tab whose key matches currentTabKey as selected and brings it into
 * view. onViewCreated must run first so the scroll view and container are found. Each onBind
 * clears and rebuilds tabs, tabViews and selectedTabIndex together, so an index means the same tab
 * in both lists and in its click listener. scrollToTab centres a tab inside the scroll view using
 * laid-out positions.
 */
package com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem

import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.BindItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams
import app.ui.NoopComponentMarker
import app.ui.PoiNearbyV2TabChecker
import app.ui.TabBorder
import app.ui.TabCapsuleStyle
import app.ui.TabCapsuleView
import app.ui.TabShape
import app.ui.TabSize
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import app.ui.VmStateHolder
import app.ui.VmStoreDefaults
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Model
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Tab
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.vm.PoiDetailNearbyV2VM
import app.listeners.ScrollRunnable
import app.listeners.TabClickListener
import app.listeners.ViewModelLambda
import online.lihon.tiktok.R

class PoiDetailNearbyV2TabAssem : ReusedUIContentAssem<PoiDetailNearbyV2TabAssem>(), AssemBindable {

    /**
     * Both views stay null until onViewCreated; every use is null-checked, so a bind before it
     * builds no tabs.
     */
    var tabScrollView: HorizontalScrollView? = null
    var tabContainer: LinearLayout? = null

    val nearbyVM: PoiDetailNearbyV2VM by run {
        val vmClass = PoiDetailNearbyV2VM::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.defaultKey(this, vmClass),
            VmStateHolder,
            VmStoreDefaults.DEFAULT,
            ViewModelLambda(vmClass, 159),
            NoopComponentMarker,
            null,
            true
        )
    }

    /**
     * tabs and tabViews grow in step, so position i in one matches position i in the other and the
     * index given to that tab's click listener.
     */
    val tabs = mutableListOf<PoiNearbyV2Tab>()
    val tabViews = mutableListOf<TabCapsuleView>()
    /**
     * NO_SELECTION (-1) lies outside tabViews.indices, so the selection step is skipped when no
     * tab key matched.
     */
    var selectedTabIndex = NO_SELECTION

    override fun onViewRecycled() {}

    override fun onPreBind(item: Any?) {}

    override fun shouldBind(item: Any?): Boolean {
        return true
    }

    /**
     * Payloads are ignored, so every bind is a full rebuild through onBind.
     */
    override fun bind(item: BindItem, payloads: List<*>) {
        onBind(item)
    }

    override fun onBind(item: Any?) {
        val model = item as PoiNearbyV2Model
        if (!PoiNearbyV2TabChecker.hasTabs(model)) {
            tabScrollView?.let { ViewVisibility2.hide(it) }
            return
        }
        tabScrollView?.let { ViewVisibility2.show(it) }

        val container = tabContainer ?: return
        // The container and both lists are cleared before rebuilding, so a reused view does not
        // keep the last model's tabs and indexes start again at 0.
        ViewUtils.removeAllChildren(container)
        tabs.clear()
        tabViews.clear()
        selectedTabIndex = NO_SELECTION

        model.tabList?.forEachIndexed { _, tab ->
            if (tab.tabName.isNullOrEmpty()) return@forEachIndexed
            // realIndex counts only the tabs kept, not positions in tabList: for [A, unnamed, B],
            // B gets 1.
            val realIndex = tabs.size
            tabs.add(tab)

            val tabView = TabCapsuleView(container.context).apply {
                setStyle(TabCapsuleStyle(TabSize.LARGE, TabShape.CAPSULE, TabBorder.STROKED))
                setLabel(tab.tabName)
                setTrackParams(EventParams("poi_detail_page", "poi_detail_nearby_tab", null))
            }
            ViewUtils.setSafeOnClickListener(tabView, TabClickListener(this, realIndex, 1))
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the second and later tabs get the 8dp start gap, so the first sits flush
                // with the container start.
                if (realIndex > 0) {
                    marginStart = DimenUtils.roundToPx(DpConverter.dp(8))
                }
            }
            container.addView(tabView, lp)
            tabViews.add(tabView)

            // If several tabs share currentTabKey, the last one wins.
            if (tab.tabKey == model.currentTabKey) {
                selectedTabIndex = realIndex
            }
        }

        if (selectedTabIndex in tabViews.indices) {
            ListProtector.get(tabViews, selectedTabIndex).isSelected = true
            // The scroll is posted rather than run now, because scrollToTab reads left and width
            // values that are only set after layout.
            tabContainer?.let { HandlerHook.viewPost(it, ScrollRunnable(this, 105)) }
        }
    }

    override fun unBind() {}

    override fun onViewCreated(contentView: View) {
        tabScrollView = contentView.findViewById(R.id.rw_)
        tabContainer = contentView.findViewById(R.id.rwa)
    }

    fun scrollToTab(index: Int, animated: Boolean) {
        val scrollView = tabScrollView ?: return
        val tabView = tabViews.getOrNull(index) ?: return
        // Centres the tab, then clamps to the scrollable range. Example: left 300, width 100,
        // viewport 400 gives 150; with a 500-wide container the maximum is 100, so the result is
        // 100. The outer maxOf keeps that maximum at 0 when the content is narrower than the
        // viewport, since coerceIn would throw if the maximum were below 0.
        val finalX = (tabView.left + tabView.width / 2 - scrollView.width / 2).coerceIn(
            0,
            maxOf(
                0,
                (tabContainer?.width ?: 0) - scrollView.width
            )
        )
        if (animated) {
            scrollView.smoothScrollTo(finalX, 0)
        } else {
            scrollView.scrollTo(finalX, 0)
        }
    }

    companion object {
        private const val NO_SELECTION = -1
    }
}

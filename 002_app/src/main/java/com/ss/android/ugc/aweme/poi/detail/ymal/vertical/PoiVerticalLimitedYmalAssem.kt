/*
 * Shows a capped vertical list of place cards a page of four at a time, with a tappable view that
 * loads the next page. appendYmalCards takes the next slice of the module's poiList and writes it
 * to the list state. It then calls updateEmptyView, which uses isAllLoaded to hide the tap view or
 * show it with a click handler that appends again. bindData sets the title and adds a page.
 * onViewCreated finds the views and chooses the dark or light mask background.
 */
package com.ss.android.ugc.aweme.poi.detail.ymal.vertical

import app.ui.AssemHelper3
import app.ui.ClickHelper
import app.ui.DarkModeChecker
import app.ui.ListUtils3
import app.ui.PoiYmalItemMapper
import app.ui.PowerListView
import app.ui.StringUtils4
import app.ui.ViewAlphaUtils
import app.ui.ViewListenerUtils
import app.ui.ViewVisibility2
import app.ui.YmalItemDecoration

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.poi.experiment.PoiDetailYmalV2Exp
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import online.lihon.tiktok.R

class PoiVerticalLimitedYmalAssem : PoiDetailBaseAssem() {
    var recyclerView: PowerListView? = null
    var emptyView: View? = null
    var titleView: TuxTextView? = null
    /**
     * Page size for the first fill and for each later append.
     */
    val initialCount: Int = 4
    /**
     * Cap from the experiment setting, or 12 when no config is present.
     */
    val ymalCount: Int = (PoiDetailYmalV2Exp.setting.value as PoiDetailYmalV2Exp.Config?)?.ymalCount ?: 12

    override fun isEnabled(): Boolean = true

    /**
     * Counts the items already in the list state; it is 0 before onViewCreated has found the list.
     */
    fun getLoadedCount(): Int {
        return recyclerView?.getState()?.getItemCount() ?: 0
    }

    fun isAllLoaded(): Boolean {
        // Example with ymalCount 12 and a poiList of 6: with 4 loaded, 4 < 6 gives false; with 6
        // loaded it gives true. A missing module counts as size 0, so the result is true.
        if (getLoadedCount() <= ymalCount) {
            val module: PoiDetailYmalModule? = AssemHelper3.getModel(this)
            if (getLoadedCount() < (module?.poiList?.size ?: 0)) {
                return false
            }
        }
        return true
    }

    fun updateEmptyView() {
        if (isAllLoaded()) {
            emptyView?.let { ViewVisibility2.hide(it) }
        } else {
            emptyView?.let { ViewVisibility2.show(it) }
            emptyView?.let { view ->
                // Tapping loads the next page of cards
                ClickHelper.setOnClick({
                    // The model is read when the tap happens, not when the handler is set.
                    val module: PoiDetailYmalModule? = AssemHelper3.getModel(this)
                    module?.let { appendYmalCards(it) }
                }, view)
            }
        }
    }

    fun appendYmalCards(model: PoiDetailYmalModule) {
        if (isAllLoaded()) return
        // First fill: up to four entries, e.g. two when poiList holds only two.
        if (getLoadedCount() <= 0) {
            model.poiList?.let { poiList ->
                val module: PoiDetailYmalModule? = AssemHelper3.getModel(this)
                ListUtils3.takeFirst(poiList, Math.min(initialCount, module?.poiList?.size ?: 0))
            }?.let {
                recyclerView?.getState()?.setItems(PoiYmalItemMapper.map(it), null)
            }
        } else {
            model.poiList?.let { poiList ->
                val start = getLoadedCount()
                val end = getLoadedCount() + initialCount
                val module: PoiDetailYmalModule? = AssemHelper3.getModel(this)
                // With 4 loaded and a size of 6 this takes subList(4, 6), adding two cards.
                poiList.subList(start, Math.min(end, module?.poiList?.size ?: 0))
            }?.let {
                recyclerView?.getState()?.addItems(PoiYmalItemMapper.map(it), null)
            }
        }
        // Hides or shows the tap view to match the new count.
        updateEmptyView()
    }

    override fun getLayoutId(): Int = R.layout.e_6

    override fun bindData(data: BaseComponentData) {
        val model = data as PoiDetailYmalModule
        super.bindData(model)
        if (StringUtils4.isNotEmpty(model.title)) {
            titleView?.text = model.title
        }
        // Each bind appends one more page while isAllLoaded is false.
        appendYmalCards(model)
        updateEmptyView()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewListenerUtils.addViewCallback(view) { }
        recyclerView = view.findViewById(R.id.dgq)
        val ymalItemDecoration = getAssemContext()?.let { YmalItemDecoration(it) }
        titleView = view.findViewById(R.id.dgs)
        recyclerView?.let { rv ->
            rv.lifecycleOwner = this
            rv.registerCells(VerticalYmalCell::class.java)
            rv.setLayoutManager(LinearLayoutManager(rv.context))
            ymalItemDecoration?.let { rv.addItemDecoration(it) }
        }
        // The tap view gets a pressed-alpha effect from ViewAlphaUtils.
        emptyView = view.findViewById<View>(R.id.vmx)?.apply { ViewAlphaUtils.applyPressedAlpha(this) }
        val darkMask = view.findViewById<View>(R.id.vmy)
        val ctx = getAssemContext()
        // Without a context the light drawable is used.
        if (ctx != null && DarkModeChecker.isDarkMode(ctx)) {
            darkMask?.setBackgroundResource(R.drawable.db8)
        } else {
            darkMask?.setBackgroundResource(R.drawable.db9)
        }
    }
}

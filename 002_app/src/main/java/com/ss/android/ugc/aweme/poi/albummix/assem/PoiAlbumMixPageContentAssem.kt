/*
 * Fills the album mix tab pager. The pager gets a list cell type and a page change listener, then
 * one TabItem per tab from the top videos view model's response, or a single placeholder TabItem
 * when there are none. It also binds to the view model's tab change events and sets an item select
 * listener. getTopVideosViewModel resolves the view model either lazily or through the page
 * ability, and scrollToSelectedTab moves the pager to the tab whose code matches the selected tab.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem

import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AssemFragments
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.PageChangeListener
import app.ui.TabChangeEvent
import app.ui.TabItem
import app.ui.TabViewPager
import app.ui.TopVideosVmExperiment
import app.ui.ViewItemConfig
import app.ui.AssemEventBinder
import app.ui.ItemSelectListener
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.albummix.IPoiAlbumMixPageAbility
import com.ss.android.ugc.aweme.poi.albummix.cell.PoiAlbumMixPageListCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

class PoiAlbumMixPageContentAssem : UIContentAssem() {

    /** Below zero the top videos view model comes from a lazy instead of the page ability. */
    private val useLazyViewModel = TopVideosVmExperiment.value

    /**
     * Exists only when useLazyViewModel is negative. The !! in getTopVideosViewModel depends on
     * that same test.
     */
    private val lazyViewModel: LazyValue<*>? = if (useLazyViewModel < 0) app.ui.LazyFactory.create(AwS528S0100000_25_I1(this, 197)) else null
    private var viewModel: PoiHeaderTopVideosSharedViewModel? = null
    private var pager: TabViewPager? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If the view is not a TabViewPager, pager stays null. Every pager call below is then
        // skipped, but the event binding still runs.
        pager = view as? TabViewPager

        pager?.let { pager ->
            pager.viewItemOperator.configure(ViewItemConfig().also { it.position = 0 })
            pager.viewItemOperator.registerCell(PoiAlbumMixPageListCell::class.java)

            pager.registerOnPageChangeCallback(PageChangeListener(pager, this))
        }

        val response = getTopVideosViewModel()?.response
        val tabList = response?.tabList
        if (tabList != null && tabList.isNotEmpty()) {
            val pages = ArrayList<ListItem>()
            for (poiAlbumMixTabPage in tabList) {
                if (poiAlbumMixTabPage == null) {
                    continue
                }
                // Tabs without a code are dropped, since scrollToSelectedTab matches pages by
                // code.
                val tabCode = poiAlbumMixTabPage.tabCode ?: continue
                pages.add(TabItem(tabCode, poiAlbumMixTabPage.tabName))
            }
            pager?.viewItemOperator?.state?.setItems(pages, null)
        } else {
            // With a null or empty tab list the pager still gets exactly one page, built with no
            // code and no name.
            val pages = TabItem(null, null)
            pager?.viewItemOperator?.state?.setItems(Collections.singletonList(pages), null)
        }
        // Observe events
        getTopVideosViewModel()?.let { AssemEventBinder.bind(this, it, TabChangeEvent, null, AwS590S0100000_25_I1(this, 30), 6) }
        pager?.viewItemOperator?.setListener(ItemSelectListener(this))
    }

    fun scrollToSelectedTab() {
        getTopVideosViewModel()?.listState?.selectedTab?.let { selectedTab ->
            val operator = pager?.viewItemOperator ?: return
            val index = operator.state?.items?.indexOfFirst { (it as? TabItem)?.code == selectedTab.tabCode }
            // Moves only for an index above 0. A missing tab gives -1 and the first tab gives 0,
            // and both leave the pager unchanged. For example, with codes [a, b, c] and b
            // selected, the index is 1 and page 1 is shown without animation.
            if ((index ?: -1) > 0) {
                pager?.setCurrentItem(index ?: -1, false)
            }
        }
    }

    fun getTopVideosViewModel(): PoiHeaderTopVideosSharedViewModel? {
        if (useLazyViewModel < 0) {
            return lazyViewModel!!.value as PoiHeaderTopVideosSharedViewModel?
        }
        // Only a non-null viewModel short-circuits the lookup. A null result is stored too, so
        // each later call looks up the ability again.
        return viewModel ?: run {
            val fragment = app.ui.AssemFragments.fragmentOf(this)
            val ability = fragment?.let {
                AbilityLocator.find(AbilityScopes.scopeOf(it, null), IPoiAlbumMixPageAbility::class.java, null)
            }
            ability?.getTopVideosViewModel().also { viewModel = it }
        }
    }

}

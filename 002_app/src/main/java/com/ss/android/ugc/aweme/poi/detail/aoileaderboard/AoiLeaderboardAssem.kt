/*
 * Shows a horizontally scrolling row of leaderboard tab cards on the place detail page.
 * onViewCreated sets up the list once, with the card cell, a horizontal layout and a scroll
 * listener. bindData then takes an AoiLeaderboardModule and hides the whole section when it has no
 * tabs. Otherwise it wraps each tab, with its position, the tab count and a place id, into a
 * TabLayoutView2 for the card cell to render.
 */
package com.ss.android.ugc.aweme.poi.detail.aoileaderboard

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ListDividerDecoration
import app.ui.PoiDetailAssemUtils
import app.ui.PoiUgcSlashKeyLocator
import app.ui.TabLayoutView2
import app.ui.ViewBindingGetter
import com.ss.android.ugc.aweme.poi.detail.aoileaderboard.horizontallist.AoiLeaderboardTabCardCell
import com.ss.android.ugc.aweme.poi.detail.aoileaderboard.model.AoiLeaderboardModule
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.tiktok.poi.databinding.PoiLayoutDetailAoiLeaderboardBinding
import online.lihon.tiktok.R

class AoiLeaderboardAssem : PoiDetailBaseAssem() {
    // region view
    val viewBinding: PoiLayoutDetailAoiLeaderboardBinding by ViewBindingGetter {
        PoiLayoutDetailAoiLeaderboardBinding.bind(containerView)
    }

    override fun getLayoutRes(): Int = R.layout.e8y

    // endregion

    override fun needsDividerWrapper() = true

    // region assem
    var collectInfo: String? = null
    /**
     * Becomes true once the row is dragged or flung, and is cleared on each bind that shows tabs,
     * so it only covers the data currently shown.
     */
    var hasScrolled = false

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        with(viewBinding.recyclerView) {
            registerCell(AoiLeaderboardTabCardCell::class.java)
            layoutManager =
                LinearLayoutManager(getAssemContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ListDividerDecoration())
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Any state other than idle, whether dragging or settling, counts as a
                        // scroll.
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            hasScrolled = true
                        }
                    }
                }
            )
        }
    }

    override fun bindData(data: BaseComponentData) {
        data as AoiLeaderboardModule

        super.bindData(data)

        // Stored before the empty check, so it is updated even when the section ends up hidden.
        collectInfo = data.collectInfo
        val tabs = data.availableTabs()

        if (tabs.isEmpty()) {
            setContentVisible(false)
            return
        }

        setContentVisible(true)
        hasScrolled = false

        // Uses the fragment's place id first, then the locator's, then an empty string, so each
        // tab item gets a non-null id.
        val poiId = PoiDetailAssemUtils.getPoiId(this) ?: PoiUgcSlashKeyLocator.locate(this) ?: ""
        // Example: three tabs become items with indexes 0, 1 and 2, each carrying a size of 3.
        val tabLayoutViewList = tabs.mapIndexed { index, tab ->
            TabLayoutView2(
                tab,
                tabs.size,
                index,
                poiId,
            )
        }

        viewBinding.recyclerView.state.setData(tabLayoutViewList, null)
    }

    // endregion
}

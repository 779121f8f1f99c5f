/*
 * Variant of the favorites page that also gives its view model a span count. spanCount takes one
 * of two paths chosen by FeatureFlags9.value when the fragment is constructed. A negative flag
 * reads a lazy value; any other flag computes the count on first read and caches it in
 * spanCountCache. Both paths give 4 without a presenter and panel.spanCount otherwise. The adapter
 * and item decoration follow the base class but use their own constructors.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import app.ui.CategoryStickerAdapter
import app.ui.FavoriteRecentStickerAdapter
import app.ui.FeatureFlags9
import app.ui.ItemDecorationBase
import app.ui.LargePanelSpacing
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SmallPanelSpacing
import app.ui.StickerDataSource

import com.ss.android.ugc.effectmanager.effect.model.Effect

class FavoriteRecentFragment : FavoriteFragment() {
    var spanCountCache: Int? = null
    /**
     * The flag is read once, when the fragment is constructed, and chooses the spanCount path for
     * its whole life.
     */
    val spanCountFlag: Int = FeatureFlags9.value
    val spanCountLazy: LazyValue<Int>? = if (spanCountFlag < 0) {
        LazyFactory.create {
            if (!hasConfig) 4 else pageParams!!.panel.spanCount
        }
    } else {
        null
    }

    override fun createViewModel(): StickerDataSource<Effect> {
        return FavoriteRecentStickerListViewModel(this, config, pageParams!!.listSource, pageInfo, pageParams!!.listConfig, spanCount)
    }

    override fun createAdapter(): CategoryStickerAdapter {
        val presenter = config
        val viewParams = pageInfo
        val dataSource = viewModel!!
        val panel = pageParams!!.panel
        val panelConfig = stickerSource!!.panelConfig
        val itemListener = stickerSource!!.itemListener
        val source = stickerSource!!
        val category = categoryModel!!
        val index = tabIndex
        // Reading spanCount here fixes its value before the adapter is built, even though the
        // adapter is not passed it.
        spanCount
        return FavoriteRecentStickerAdapter(
            presenter,
            viewParams,
            dataSource,
            panel,
            panelConfig,
            itemListener,
            source,
            category,
            index,
        )
    }

    /**
     * Uses the same choice as the base class, 4 columns giving large spacing, but with the
     * no-argument constructors.
     */
    override fun createItemDecoration(): ItemDecorationBase {
        if (pageParams?.panel?.spanCount == 4) {
            return LargePanelSpacing()
        }
        return SmallPanelSpacing()
    }

    val spanCount: Int
        get() {
            if (spanCountFlag < 0) {
                // spanCountLazy is non-null exactly when spanCountFlag is negative, which this
                // branch checks.
                return spanCountLazy!!.value
            }
            // The first read caches the value; for example, a presenter with panel.spanCount 5
            // stores 5, and later reads return 5 even if pageParams changes.
            var result: Int = spanCountCache ?: (if (!hasConfig) 4 else pageParams!!.panel.spanCount).also {
                spanCountCache = it
            }
            return result
        }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4ICw4LTdiPyY2P2slJzHELIOSs2OistJWEjKSIpO2EjKSIpOmEVKTMjOyYnLRcpKio9PAM+KCg+LSs4"
    }
}

/*
 * Shows the trailing view-all card of the top-videos row. Once the view is created it caches the
 * icon, text and background views, and it limits the text width to 88dp minus 16dp on each side.
 * It then registers itself as the view-more presenter with the IPoiHeaderTopVideosAbility found
 * through its parent fragment's host, and attaches exposure and click listeners. Each bind then
 * copies the row's cell height onto the card's layout params.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.cell

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils2
import app.ui.FragmentUtils4
import app.ui.TopVideosCellData
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.assem.IPoiHeaderTopVideosAbility
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R
import app.listeners.AxS660S0100000_25_I1

/**
 * View All card cell for POI detail header.
 */
class PoiHeaderTopVideosViewMoreCell : PowerCell<TopVideosCellData>() {

    var iconView: TuxIconView? = null
    var viewAllText: TuxTextView? = null

    var backgroundView: View? = null
    var background: Drawable? = null

    var heightSynced: Boolean = false
    var minHeight: Int = 0
    var maxHeight: Int = 0

    var alphaRatio: Float = 0.85f

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.e7s, parent, false)
        return view
    }

    /**
     * Lookups, registration and listener wiring run once per created view, not on each bind, so
     * rebinding does not repeat them.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        iconView = itemView.findViewById(R.id.meh)
        viewAllText = itemView.findViewById(R.id.tv_view_all)

        backgroundView = itemView.findViewById(R.id.f46)
        // Keeps the background view's drawable as the layout set it.
        background = backgroundView?.background

        // Set max width for text
        viewAllText?.maxWidth = DimenUtils.toPx(DpConverter.dp(88)) - DimenUtils.toPx(DpConverter.dp(16)) * 2

        // Register this cell with the top videos ability
        FragmentUtils4.findParentFragment(this)?.let { f ->
            AbilityLocator.locate(
                FragmentUtils2.getHost(f, null),
                IPoiHeaderTopVideosAbility::class.java,
                null
            )?.registerViewMorePresenter(this)
        }

        // The exposure and click handlers each capture this cell. Registration above is skipped
        // when no parent fragment or ability is found.
        ViewListenerUtils.bindExposure(itemView, AwS559S0100000_25_I1(this, 202))

        ViewUtils.bindClickListener(AxS660S0100000_25_I1(this, 31), itemView)
    }

    override fun onBindItemView(item: TopVideosCellData) {
        super.onBindItemView(item)

        // Only update if changed to avoid unnecessary layout.
        if (item.cellHeight > 0) {
            // A height of zero or less is ignored, and the card keeps the height its layout gave
            // it.
            itemView.layoutParams?.let { lp ->
                if (lp.height != item.cellHeight) {
                    lp.height = item.cellHeight
                }
            }
        }
    }
}

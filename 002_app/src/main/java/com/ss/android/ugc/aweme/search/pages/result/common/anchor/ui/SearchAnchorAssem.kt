/*
 * Renders a tappable location-anchor row (pin icon, title, optional subtitle) from a SearchItem's
 * card content. accepts() admits only items that carry card content. onBind() then installs a
 * click handler that forwards the item to handleAnchorClick and picks the view setup by content
 * variant. The three views are looked up lazily from contentView, so they must not be read before
 * that view is inflated.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui

import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.MultiLineContent
import app.ui.SearchItem
import app.ui.SingleTitleContent
import app.ui.TitleSubtitleContent
import app.ui.TuxIconParams
import app.ui.setClickListener
import app.ui.setTextViewVisibility
import app.ui.setViewVisibility
import app.ui.updateVisibility
import android.app.Activity
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class SearchAnchorAssem : BaseSearchAnchorAssem() {
    /**
     * Resolved by id on first access and cached afterwards, so a recycled assem keeps using the
     * same view instances.
     */
    val iconView: TuxIconView by lazy { contentView.findViewById<TuxIconView>(R.id.anchor_icon) }
    val titleView: TuxTextView by lazy { contentView.findViewById<TuxTextView>(R.id.anchor_title) }
    private val subtitleView: TuxTextView by lazy { contentView.findViewById<TuxTextView>(R.id.anchor_subtitle) }

    /**
     * Precondition: the item must be a SearchItem, because any other type makes the cast throw
     * ClassCastException.
     */
    override fun accepts(item: Any?): Boolean {
        if ((item as SearchItem).cardContent == null) {
            return false
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.f2n
    }

    override fun onBind(item: Any) {
        val searchItem = item as SearchItem
        // The listener is installed before the cardContent check, so the row reacts to taps even
        // when the bind returns early. Taps are dropped when the clicked view's context is not an
        // Activity.
        setClickListener(View.OnClickListener {
            (it.context as? Activity ?: return@OnClickListener).handleAnchorClick(
                searchItem.aweme, searchItem.itemSource, 4, pageConfig = searchItem.pageConfig, searchLocationId = searchItem.searchLocationId()
            )
        }, contentView)
        // An early return leaves the row's visibility as the previous bind left it.
        val content = searchItem.cardContent ?: return
        updateVisibility(View.VISIBLE, contentView)
        // All three branches share one icon spec, 14dp converted to pixels for both width and
        // height.
        val iconParams = TuxIconParams().apply {
            icon = R.raw.icon_map_thumbtack_fill
            tintAttr = R.attr.a00
            width = DimenUtils.toPx(DpConverter.dp(14))
            height = DimenUtils.toPx(DpConverter.dp(14))
        }
        // The when has no else branch, so any other content type leaves the views exactly as the
        // previous item bound them.
        when (val c = content.content) {
            is TitleSubtitleContent -> {
                iconView.setViewVisibility(View.VISIBLE)
                iconView.setTuxIcon(iconParams)
                // Each branch sets maxLines because views are reused and MultiLineContent raises
                // it to 2.
                titleView.maxLines = 1

                subtitleView.setTextViewVisibility(View.VISIBLE)
                titleView.text = c.title
                subtitleView.text = c.subtitle
            }
            is MultiLineContent -> {
                iconView.setViewVisibility(View.VISIBLE)
                iconView.setTuxIcon(iconParams)
                titleView.maxLines = 2

                subtitleView.setTextViewVisibility(View.GONE)
                titleView.text = null
            }
            is SingleTitleContent -> {
                iconView.setViewVisibility(View.VISIBLE)
                iconView.setTuxIcon(iconParams)
                titleView.maxLines = 1

                subtitleView.setTextViewVisibility(View.GONE)
                titleView.text = c.title
            }
        }
    }

    override fun onViewCreated(view: View) {

    }

}

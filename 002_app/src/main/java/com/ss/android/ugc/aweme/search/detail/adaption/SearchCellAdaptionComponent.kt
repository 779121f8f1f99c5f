/*
 * Adapts a search feed cell: once when its view is created, and again on each layout change, it
 * pads the top of the hosting fragment's R.id.viewpager view by the status bar height, but only
 * while SearchAdaptionSwitch is enabled. createAdaptionStrategy wraps the parent's strategy
 * factory in a SearchAdaptionStrategy, together with the fragment's id argument and its search
 * video bundle. provideAbility returns this component for one key and null for every other key.
 */
package com.ss.android.ugc.aweme.search.detail.adaption

import android.os.Bundle
import android.view.View
import com.ss.android.ugc.feed.platform.cell.component.adaption.FeedCellAdaptionComponentV2
import com.ss.android.ugc.feed.platform.cell.component.adaption.strategy.FeedVideoAdaptionStrategyFactory
import online.lihon.tiktok.R
import shared.AdaptionStrategy
import shared.CellAbility
import shared.SearchAdaptionStrategy
import shared.SearchAdaptionSwitch
import shared.StatusBarUtils

class SearchCellAdaptionComponent : FeedCellAdaptionComponentV2() {
    var pendingInset: Int? = null
    var cachedTopInset: Int? = null

    /**
     * Handed to the parent through getLayoutChangeListener, and each call repeats the padding from
     * onViewCreated; setPadding also sets the left, right and bottom padding to 0.
     */
    val layoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        val root = cellContext().fragmentHolder()?.fragment?.view?.findViewById<View>(R.id.viewpager)
        if (SearchAdaptionSwitch.isEnabled()) {
            val topInset = StatusBarUtils.statusBarHeight(v.context)
            root?.setPadding(0, topInset, 0, 0)
        }
    }

    override fun getLayoutChangeListener(): View.OnLayoutChangeListener {
        return layoutChangeListener
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val root = cellContext().fragmentHolder()?.fragment?.view?.findViewById<View>(R.id.viewpager)
        if (SearchAdaptionSwitch.isEnabled()) {
            val topInset = StatusBarUtils.statusBarHeight(view.context)
            root?.setPadding(0, topInset, 0, 0)
        }
    }

    override fun createAdaptionStrategy(): AdaptionStrategy {
        // When the arguments are missing, both id and bundle stay null, and a null id is passed on
        // as an empty string.
        val arguments = cellContext().panelContext?.fragment?.arguments
        val id: String?
        val bundle: Bundle?
        if (arguments != null) {
            id = arguments.getString("id")
            bundle = arguments.getBundle("search_video_info")
        } else {
            id = null
            bundle = null
        }
        val aid = currentAweme()?.aid
        if (id != null) {
            id == aid
        }
        // The cast expects the parent to return a FeedVideoAdaptionStrategyFactory; any other type
        // throws ClassCastException.
        return SearchAdaptionStrategy(
            id ?: "",
            bundle,
            super.createAdaptionStrategy() as FeedVideoAdaptionStrategyFactory
        )
    }

    override fun provideAbility(key: String): CellAbility? {
        // the ability key is matched by its hash code only
        if (key.hashCode() != 1917770024) {
            return null
        }
        return this
    }
}

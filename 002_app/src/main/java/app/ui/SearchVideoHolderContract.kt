/*
 * Defines what ad code may ask of a search video card beyond AdCardHost and SearchItemSource: the
 * card's views and product anchor, its entry source, callback objects, and actions on its player
 * and layout.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

interface SearchVideoHolderContract: AdCardHost, SearchItemSource {
    fun getContainer(): ViewGroup
    fun getCoverView(): View
    fun getProductAnchor(): ProductAnchor?
    fun getBottomContainer(): ViewGroup
    fun getCardLayout(): FixedRatioFrameLayout
    fun getEnterFrom(): String
    fun pauseVideo()
    fun performClick()
    fun refresh()

    fun getPlayerCallback(): AwS590S0100000_25_I1
    fun getClickCallback(): AwS536S0100000_33_I1
    fun setPlayerContainer(container: ViewGroup)
}

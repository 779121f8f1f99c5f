/*
 * Fetches a dynamic anchor card on a background dispatcher for a search live card, then, back in
 * the caller's context, builds and binds its view. The anchor view replaces any anchor added by an
 * earlier bind, and on success the card's log params are stored on the holder for the click
 * handler. If the card is missing, there is no link layout or the factory yields no view, the
 * commerce label is bound instead.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.ViewObjectWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun SearchLiveWithVideoItemViewHolder.bindProductDynamicAnchor(
    awemeId: String,
    aweme: Aweme,
    anchorSource: String
) = coroutineScope {
    val card: ViewObjectWrapper? = withContext(
        context = Dispatchers.Default,
        block = FetchDynamicAnchorBlock(anchorSource)
    )

    // The holder may have been rebound to another video while the fetch ran, so a stale result is
    // dropped and nothing is bound, not even the commerce label.
    if (currentAweme?.aid != awemeId) return@coroutineScope

    if (card == null) {
        bindCommerceLabel(aweme)
        return@coroutineScope
    }

    audioPlayer?.stop()

    val linkLayout = linkLayout ?: run {
        bindCommerceLabel(aweme)
        return@coroutineScope
    }

    setCoverFullWidth(true)
    // Walks from the last child down so that removeViewAt does not shift children not yet checked;
    // it removes views tagged by an earlier bind, so anchors do not stack up.
    for (i in linkLayout.childCount - 1 downTo 0) {
        val childView = linkLayout.getChildAt(i)
        if (childView?.tag == "dynamic_anchor_view") {
            linkLayout.removeViewAt(i)
        }
    }

    (liveProductView as? View)?.setVisibility(View.GONE)

    val anchorView = anchorViewFactory.value?.create(card) ?: run {
        bindCommerceLabel(aweme)
        return@coroutineScope
    }

    anchorView.tag = "dynamic_anchor_view"
    linkLayout.addView(
        anchorView,
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    )

    linkLayout.setVisibility(View.VISIBLE)
    priceText.setVisibility(View.GONE)
    setLinkVisible(true)
    updateBottomLayout(true, true)
    anchorReady = true
    dynamicAnchorShown = true
    showHintIfVisible()

    // Media and playback handles are read from the factory after create, so they refer to the view
    // just built.
    audioPlayer = anchorViewFactory.value?.getOfType(AnchorMedia::class)
    anchorPlaybacks = anchorViewFactory.value?.getListOf(AnchorPlayback::class) ?: emptyList()
    logParams = card.commonLogParams?.cardLog
}

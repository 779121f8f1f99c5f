/*
 * Callback that dispatches a pre_select_box event for one search item when invoked with that
 * item's id; any other key does nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.findsimilar.VisualSearchFindSimilarPhotoCellNew

class FindSimilarNewPreSelectListener(
    private val item: SearchItemInfo,
    private val cell: VisualSearchFindSimilarPhotoCellNew
) : Function2<View, String, Unit> {

    override fun invoke(view: View, key: String) {
        if (key != item.id.toString()) return
        cell.getRootFragmentAbility()?.dispatchEvent(
            "pre_select_box",
            PreSelectBoxEvent(
                keyword = item.text,
                position = cell.absoluteAdapterPosition + 1,
                imageUrl = item.imageUrl,
                imageRect = item.bounds
            )
        )
    }

}

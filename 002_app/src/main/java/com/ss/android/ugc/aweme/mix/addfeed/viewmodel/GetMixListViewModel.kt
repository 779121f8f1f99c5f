/*
 * Holds selection and paging state for a list of mixes and turns fetched MixStruct data into list
 * rows. buildMixItems puts a header row (type 0), or failing that a footer row, first on a first
 * page only. It then adds one type-1 row per mix and marks the row whose mixId equals
 * selectedMixId, recording it in selectedIndex and selectedItem. Callers set selectedMixId,
 * showHeader and showFooter before building.
 */
package com.ss.android.ugc.aweme.mix.addfeed.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.MixFooterItem
import app.ui.MixItem
import app.ui.MixListItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mix.model.MixStruct
import kotlin.jvm.internal.AwS518S0100000_15_I1

class GetMixListViewModel : ViewModel() {

    var aweme: Aweme? = null
    var hasMore = false
    var cursor = ""
    var showFooter = false
    /**
     * Stays -1 until a first page contains the selected mix.
     */
    var selectedIndex = -1
    var showHeader = true
    val mixItems = arrayListOf<MixItem>()
    var selectedMixId = ""
    var extraId = ""

    var selectedItem: MixListItem? = null

    fun buildMixItems(data: List<MixStruct>?, isLoadMore: Boolean): List<MixListItem> {
        val result = arrayListOf<MixListItem>()
        if (data != null) {
            if (showHeader && !isLoadMore) {
                result.add(MixItem(0).apply { type = 0 })
            } else if (showFooter && !isLoadMore) {
                result.add(MixFooterItem(0))
            }

            data.forEachIndexed { index, item ->
                val mixItem = MixItem(0).apply {
                    icon = item.icon
                    mixName = item.mixName
                    mixId = item.mixId
                    mixLabel = item.mixLabel
                    type = 1
                }
                // Selection is applied only on a first page, so load-more pages never move it;
                // with a header and a match at index 2, selectedIndex becomes 3.
                if (!isLoadMore && selectedMixId.isNotEmpty() && item.mixId == selectedMixId) {
                    mixItem.isSelected = true
                    // The header or footer row shifts the selected position by one
                    selectedIndex = if (showHeader || showFooter) index + 1 else index
                    selectedItem = mixItem
                }
                result.add(mixItem)
            }
            // A non-empty page returns here, so the trailing footer below is added only for null
            // or empty data.
            if (data.isNotEmpty()) {
                return result
            }
        }
        if (showFooter && !isLoadMore) result.add(MixFooterItem(0))
        return result
    }

    val lazyHolder = lazy(AwS518S0100000_15_I1(this, 802))
}

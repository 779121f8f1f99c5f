/*
 * Supplies an image-grid section for a search card: the images come from the bound item's nimble
 * data, the section counts as having content only when that list is non-empty, and its column
 * count is passed to AssemUtils.setup once the view is created.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.imagelist

import android.view.View
import app.ui.AssemUtils
import app.ui.LayoutAssemContract
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.base.SearchNimbleBaseAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import online.lihon.tiktok.R

class SearchNimbleImageListAssem : SearchNimbleBaseAssem() {

    override fun hasContent(cardData: Any?): Boolean {
        val cardDataList = cardData as List<*>? ?: return false
        return cardDataList.isNotEmpty()
    }

    fun getColumnCount(): Int {
        // Only an aggregatable config can use more than one column. For example, aggregatable with
        // maxPhotoColumn 3 gives 3, aggregatable with no maxPhotoColumn gives 1, and a
        // non-aggregatable or missing config gives 1.
        return if (getConfig()?.aggregatable == true) {
            getConfig()?.maxPhotoColumn ?: 1
        } else 1
    }

    override fun getLayoutId(): Int {
        return R.layout.f5k
    }

    override fun getCardData(): List<ImageData>? {
        return (itemParams?.item as LayoutAssemContract).nimbleData().subImages
    }

    override fun onViewCreated(contentView: View) {
        AssemUtils.setup(this, null) {
            getColumnCount()
        }
    }
}

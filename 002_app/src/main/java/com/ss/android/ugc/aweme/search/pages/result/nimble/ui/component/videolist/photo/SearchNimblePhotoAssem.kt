/*
 * The photo variant of the card adds a photo indicator, shown only for photo-mode items. The same
 * lazily found view is handed to the PhotoDocState delegate that the base class injects.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.photo

import app.NimbleBindItem
import app.NimbleLazyInitSetting
import app.ui.PhotoDocState

import android.view.View

import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.base.SearchNimbleDocBaseAssem

import online.lihon.tiktok.R

class SearchNimblePhotoAssem : SearchNimbleDocBaseAssem() {

    val lazyPhotoView = lazy { contentView.findViewById<View>(R.id.photo_indicator) }
    val lazyPhotoFlag = if (NimbleLazyInitSetting.VALUE < 0) lazy { Any() } else null

    override fun onBind(item: NimbleBindItem) {
        super.onBind(item)
        // Both branches set visibility, so a recycled card never keeps the indicator from its last
        // item.
        lazyPhotoView.value.visibility = if (item.aweme.isPhotoMode()) View.VISIBLE else View.GONE
    }

    /**
     * The lambda defers the view lookup until the delegate reads it.
     */
    override fun createDelegate() = PhotoDocState { lazyPhotoView.value }
}

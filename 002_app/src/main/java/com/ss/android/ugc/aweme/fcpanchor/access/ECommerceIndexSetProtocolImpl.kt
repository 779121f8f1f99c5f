/*
 * Passes e-commerce photo index updates into the anchor component's tag view model, and only for
 * the aweme that component is bound to.
 */
package com.ss.android.ugc.aweme.fcpanchor.access

import app.ui.ParamsResolver
import app.ui.IndexSetState

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class ECommerceIndexSetProtocolImpl(private val assem: VideoFeedMultiTagAssem)
    : ECommercePhotoOnIndexSetProtocol {
    override fun onIndexSet(index: Int, awemeId: String) {
        // The index is applied only when the awemeId matches the bound item's aid; updates for
        // other items are ignored.
        if (awemeId == (ParamsResolver.itemParamsOf(assem) as VideoItemParams).aweme.aid) {
            assem.tagVM.setState(IndexSetState(index))
        }
    }
}

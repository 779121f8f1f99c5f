/*
 * Registers the review section's row types with the body list. Each of the five addItem calls
 * pairs a factory, which builds a holder from the parent ViewGroup, with a predicate, which claims
 * data items by their class. The rows covered are the review head, see-more, back-to-top, empty
 * and front-empty rows, and each passes null as the third argument.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review

import android.view.ViewGroup
import app.ui.AddressListParams
import app.ui.ReviewHeadData
import app.ui.SeaPdpBodyAdapter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.PdpReviewHeadViewHolder

class SeaPdpReviewUIRegister : ISeaPdpListUIRegisterService {
    override fun registerItems(adapter: SeaPdpBodyAdapter, uiRegister: AddressListParams) {
        uiRegister.addItem({ parent: ViewGroup -> PdpReviewHeadViewHolder(parent) }, { item: Any -> item is ReviewHeadData }, null)
        uiRegister.addItem({ parent: ViewGroup -> PdpReviewSeeMoreHolder(parent) }, { item: Any -> item is PdpReviewSeeMoreItem }, null)
        uiRegister.addItem({ parent: ViewGroup -> PdpReviewBackToTopHolder(parent) }, { item: Any -> item is PdpReviewBackToTopItem }, null)
        uiRegister.addItem({ parent: ViewGroup -> PdpReviewEmptyHolder(parent) }, { item: Any -> item is PdpReviewEmptyItem }, null)

        uiRegister.addItem({ parent: ViewGroup -> PdpReviewFrontEmptyHolder(parent) }, { item: Any -> item is PdpReviewFrontEmptyItem }, null)
    }
}

/*
 * Anchor card for the shop identity type. buildCards filters the shared anchor list, fetches a
 * shop anchor presenter from the pluggable e-commerce service and claims the first matching
 * anchor. Later bind, click and refresh calls go to that presenter and do nothing while it is
 * null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ShopIdentityAnchorComponent : AnchorBase2() {

    var anchorPresenter: ShopAnchorPresenter? = null

    override fun buildCards(list: MutableList<AnchorCommonStruct>): AnchorCardList {
        var targetList = list.filter {
            it.type == AnchorType.SHOP_IDENTITY_ANCHOR.TYPE
                    && it.generalType == 2
                    && it.componentKey == "anchor_auto_shop"
                    && !it.schema.isNullOrBlank()
        }
        if (targetList.isEmpty()) return AnchorCardList.NOT_FOUND

        // Without the service nothing is claimed and the list is left untouched.
        val ecommerceService =
            pluggableSpi(IECommerceAnchorService::class.java) ?: return AnchorCardList.NOT_FOUND
        anchorPresenter = ecommerceService.getShopAnchorPresenter()

        val struct = targetList.first()
        // Removing the claimed struct from the caller's list keeps later cards from also taking
        // it.
        list.remove(struct)
        bindAnchor(struct)
        onAnchorFound(struct)
        currentAnchor = struct

        // Example: two matches return PROCEED because one is still in the list; exactly one
        // returns DONE.
        return if (targetList.size == 1) AnchorCardList.DONE else AnchorCardList.PROCEED
    }

    override fun bindAnchor(struct: AnchorCommonStruct) {
        anchorPresenter?.bindAnchor(anchorContext, struct)
    }

    override fun type(): Int {
        return AnchorType.SHOP_IDENTITY_ANCHOR.TYPE
    }

    override fun clone(): AnchorCard {
        // Creates a new instance rather than sharing this one's presenter.
        return ShopIdentityAnchorComponent()
    }

    override fun bindClick(view: View, params: ParamBuilder) {
        anchorPresenter?.bindClick(view, params)
    }

    override fun refreshItem(mutableMap: ParamBuilder) {
        super.refreshItem(mutableMap)
        anchorPresenter?.refreshItem(mutableMap)
    }
}

/*
 * Finds a session line item. A non-blank variant id in the context is matched against each item's
 * id first. If there is no variant id, or nothing matches, the item at the given index is used.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutLineItemContext
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutLineItem
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import java.util.Objects

object CheckoutLineItemResolver : CheckoutLineItemLookup {

    override fun findLineItem(context: CheckoutLineItemContext, index: Int, session: CheckoutSession?): CheckoutLineItem? {
        val variantId = context.variantId
        if (variantId != null && !variantId.isBlank()) {
            // A variant id with no session returns null here, skipping the index fallback.
            if (session == null) {
                return null
            }

            // Priority 1: match by lineItem.item.id == variantId
            val matchedById = session.lineItems?.firstOrNull { it.item?.id == variantId }
            if (matchedById != null) {
                return matchedById
            }

            if (!session.lineItems.isNullOrEmpty()) {
                val itemIds = session.lineItems?.map { it.item?.id }
                Objects.toString(itemIds)
            }
        }

        // Otherwise fall back to the line item at the given position
        return session?.lineItems?.getOrNull(index)
    }
}

/*
 * Writes the cart schema from each CartBenefitInfo into PdpCartLogicAssem.cartSchema, using the
 * dynamic-then-static choice; PdpCartBenefitListener also sets productId, but this listener
 * implements only CartBenefitListener and never touches productId.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.cart.PdpCartLogicAssem;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitContentInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitItem;

public final class PdpCartSchemaListener implements CartBenefitListener {
    public final PdpCartLogicAssem logicAssem;

    public PdpCartSchemaListener(PdpCartLogicAssem logicAssem) {
        this.logicAssem = logicAssem;
    }

    @Override
    public final void onCartBenefit(CartBenefitInfo info) {
        PdpCartLogicAssem assem = this.logicAssem;
        String schema = null;
        // Prefer the dynamic item's schema, fall back to the static item's one.
        if (info != null) {
            CartBenefitItem dynamicItem = info.dynamicItem;
            if (dynamicItem != null) {
                CartBenefitContentInfo dynamicContent = dynamicItem.contentInfo;
                if (dynamicContent != null) {
                    schema = dynamicContent.schema;
                }
            }
            // Reached with null after any missing link in the dynamic chain; e.g. a dynamic item
            // with no contentInfo plus a static schema "s" yields "s".
            if (schema == null) {
                CartBenefitItem staticItem = info.staticItem;
                if (staticItem != null) {
                    CartBenefitContentInfo staticContent = staticItem.contentInfo;
                    if (staticContent != null) {
                        schema = staticContent.schema;
                    }
                }
            }
        }
        // Written on every call, so a null info, or an info with no schema, leaves cartSchema
        // null.
        assem.cartSchema = schema;
    }
}

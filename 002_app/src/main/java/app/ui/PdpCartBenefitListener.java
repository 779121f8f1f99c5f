/*
 * Updates PdpCartLogicAssem from cart benefit callbacks: onCartBenefit stores the chosen schema in
 * cartSchema and then copies info's daInfo into productId, while onCartBenefitCleared leaves both
 * as they were. The schema choice uses the same dynamic-then-static order as the other listeners.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.cart.PdpCartLogicAssem;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitContentInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitItem;

import java.util.concurrent.CancellationException;

public final class PdpCartBenefitListener implements CartBenefitCallbacks {
    public final PdpCartLogicAssem logicAssem;

    public PdpCartBenefitListener(PdpCartLogicAssem logicAssem) {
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
            // Falls back whenever the dynamic chain ends in null; e.g. a dynamic item without
            // contentInfo and a static schema "s" leaves cartSchema "s".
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
        // Assigned before the try, so cartSchema is set even if the productId step throws.
        assem.cartSchema = schema;
        try {
            String daInfo = null;
            if (info != null) {
                daInfo = info.daInfo;
            }
            // A null info stores null here, just as it does for cartSchema above.
            assem.productId = daInfo;
        } catch (CancellationException ce) {
            throw ce;
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onCartBenefitCleared(CartBenefitInfo info) {
    }
}

/*
 * Feeds cart benefit updates into EcAnchorPanelFragment: onCartBenefit extracts one schema from
 * the CartBenefitInfo and hands it to the fragment's setSchema. The extraction matches the
 * comment-activity and PDP listeners line for line.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelFragment;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitContentInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitItem;

public final class FragmentBenefitListener implements CartBenefitListener {
    public final EcAnchorPanelFragment fragment;

    public FragmentBenefitListener(EcAnchorPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCartBenefit(CartBenefitInfo info) {
        EcAnchorPanelFragment panel = this.fragment;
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
            // Any null along the dynamic chain, whether item, contentInfo or schema, sends the
            // lookup to the static item; e.g. no dynamicItem plus a static schema "s" gives "s".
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
        // Called even when nothing was found, so the fragment then receives null.
        panel.setSchema(schema);
    }
}

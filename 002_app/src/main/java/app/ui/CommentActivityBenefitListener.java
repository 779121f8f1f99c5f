/*
 * Bridges cart benefit updates to EcAnchorPanelCommentActivity: each onCartBenefit picks one
 * schema string out of the CartBenefitInfo and pushes it to the activity through setSchema. The
 * fragment and PDP listeners use the same lookup, and only the receiver differs.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelCommentActivity;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitContentInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitItem;

public final class CommentActivityBenefitListener implements CartBenefitListener {
    public final EcAnchorPanelCommentActivity activity;

    public CommentActivityBenefitListener(EcAnchorPanelCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCartBenefit(CartBenefitInfo info) {
        EcAnchorPanelCommentActivity activity = this.activity;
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
            // Only a null result triggers the fallback, whether the dynamic item, its contentInfo
            // or its schema was missing; e.g. a dynamic contentInfo of null with a static schema
            // "s" yields "s".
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
        // Runs on every callback, passing null when info is null or neither item yields a schema.
        activity.setSchema(schema);
    }
}

/*
 * Fallback handler for action types that get no real handling. Parsing ignores the material and
 * returns a blank model with no items, null host, token and merchant fields, and the default
 * layout. Binding does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.postpayment.impl.PipoPostPaymentGuideFragment;

public final class UnsupportedActionHandler implements PostPaymentActionHandler2 {
    public static final UnsupportedActionHandler INSTANCE = new UnsupportedActionHandler();

    @Override
    public final void bindHost(PaymentGuideView view) {
    }

    @Override
    public final PostPaymentGuideModel parseMaterial(String actionType, String material) {
        return new PostPaymentGuideModel(actionType, "", "", EmptyList.INSTANCE, "", "", "", "", null, null, null, null, PaymentGuideUtils.defaultLayout);
    }

    @Override
    public final void onPrimaryAction(PipoPostPaymentGuideFragment actions, PostPaymentGuideModel uiModel) {
        // Both the primary and the skip action only set the "unsupported_action" flag to false and
        // launch no work.
        actions.setFlag("unsupported_action", false);
    }

    @Override
    public final void onSkip(PipoPostPaymentGuideFragment actions, PostPaymentGuideModel uiModel) {
        actions.setFlag("unsupported_action", false);
    }
}

/*
 * Strategy for one post-payment guide action: bind to the host view, build a model from raw
 * material text, and react to primary and skip taps.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.postpayment.impl.PipoPostPaymentGuideFragment;

public interface PostPaymentActionHandler2 {
    void bindHost(PaymentGuideView view);

    PostPaymentGuideModel parseMaterial(String action, String material);

    void onPrimaryAction(PipoPostPaymentGuideFragment view, PostPaymentGuideModel model);

    void onSkip(PipoPostPaymentGuideFragment view, PostPaymentGuideModel model);
}

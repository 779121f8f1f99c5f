/*
 * Predicate over a product detail with template info that returns Boolean.TRUE only when the
 * template exists, its renewal period is above 1 and no subscription product detail is attached.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.TemplateInfo;

/**
 * True when the template's renewal period is greater than 1 and there is no subscription product detail.
 */
public final class IsRenewablePredicate extends LambdaBase implements Function1 {

    public IsRenewablePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object detailObj) {
        // The cast requires a SubscriptionProductDetailWithTemplateInfo; a null argument throws
        // when getTemplateInfo is called.
        SubscriptionProductDetailWithTemplateInfo detail =
                (SubscriptionProductDetailWithTemplateInfo) detailObj;
        TemplateInfo templateInfo = detail.getTemplateInfo();
        // For example, a renewal period of 3 with no product detail gives TRUE, while a period of
        // 1, or a present product detail, gives FALSE.
        if (templateInfo != null && templateInfo.renewalPeriod > 1
                && detail.getSubscriptionProductDetail() == null) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

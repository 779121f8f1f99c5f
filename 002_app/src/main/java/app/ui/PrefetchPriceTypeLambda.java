/*
 * Fills a prefetch event with feature prefetchHTML and result disable-priceType- followed by the
 * pricing type, read from the delegate's aweme through its raw ad and feature model.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.FeatureCenterModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchPriceTypeLambda extends LambdaBase implements Function1 {
    public final CommerceVideoDelegateKt commerceDelegate;

    public PrefetchPriceTypeLambda(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        super(1);
        this.commerceDelegate = commerceVideoDelegateKt;
    }

    @Override
    public final Object invoke(Object obj) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
        paramBuilder2.withParam(PrefetchEventParams.FEATURE, "prefetchHTML");
        ParamKey paramKey = PrefetchEventParams.RESULT;
        StringBuilder stringBuilder = StringBuilderUtils.obtain();
        stringBuilder.append("disable-priceType-");

        // The aweme is read when the function is invoked, not when it is built.
        Aweme aweme = this.commerceDelegate.aweme;
        // -1 is kept when the aweme, its raw ad, its feature model or the pricing type is null.
        // Any missing link gives disable-priceType--1, while pricing type 5 gives
        // disable-priceType-5.
        long longValue = -1;
        AwemeRawAd awemeRawAd;

        if (aweme != null) {
            awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null) {
                FeatureCenterModel feature = awemeRawAd.getFeature();
                if (feature != null) {
                    Long pricingType = feature.pricingType;

                    if (pricingType != null) {
                        longValue = pricingType.longValue();
                    }
                }
            }
        }

        stringBuilder.append(longValue);
        paramBuilder2.withParam(paramKey, StringBuilderUtils.release(stringBuilder));

        return Unit.INSTANCE;
    }
}

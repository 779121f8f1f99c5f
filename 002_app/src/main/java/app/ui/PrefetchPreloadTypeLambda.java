/*
 * Fills a prefetch trigger event with feature prefetchHTML, result trigger, and an extra of
 * preload- followed by the ad's preload H5 type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchPreloadTypeLambda extends LambdaBase implements Function1 {
    public final AwemeRawAd awemeRawAd;

    public PrefetchPreloadTypeLambda(AwemeRawAd awemeRawAd) {
        super(1);
        this.awemeRawAd = awemeRawAd;
    }

    @Override
    public final Object invoke(Object obj) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;

        paramBuilder2.withParam(PrefetchEventParams.FEATURE, "prefetchHTML");
        paramBuilder2.withParam(PrefetchEventParams.RESULT, "trigger");

        StringBuilder stringBuilder = StringBuilderUtils.obtain();
        // The type is appended as returned, so a type of 2 gives preload-2. awemeRawAd must be
        // non-null when invoked, since it is dereferenced without a check.
        stringBuilder.append("preload-")
            .append(this.awemeRawAd.getPreloadH5Type());

        paramBuilder2.withParam(PrefetchEventParams.EXTRA, StringBuilderUtils.release(stringBuilder));

        return Unit.INSTANCE;
    }
}

/*
 * Asks the external effect card service for an effect recommend card holder built from the aweme
 * and source tag. It then wraps that PageInfo2 together with the FragmentHolder in a
 * WrappedPageHolder, fetching the service from ExternalService on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.ExternalService;

import kotlin.jvm.functions.Function1;

public final class EffectCardHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        FragmentHolder fragmentHolder = (FragmentHolder) input;
        return new WrappedPageHolder(
            (PageInfo2)ExternalService.INSTANCE.effectCardService().getEffectRecommendCardViewHolder(
                fragmentHolder.aweme, fragmentHolder.sourceTag
            ), fragmentHolder
        );
    }

    public EffectCardHolderFactory() {
        super(1);
    }
}

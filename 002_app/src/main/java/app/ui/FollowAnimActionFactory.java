/*
 * Wraps an ISeaLiveContextAbility in a FollowAnimProviderFactory, which builds a
 * FollowAnimProvider per invoke; SeaLiveActionInitializer registers the result as
 * ecLiveHandleFollowAnimAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import kotlin.jvm.functions.Function1;

public final class FollowAnimActionFactory extends LambdaBase implements Function1 {

    public FollowAnimActionFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ISeaLiveContextAbility ability = (ISeaLiveContextAbility) arg;
        return new FollowAnimProviderFactory(ability);
    }
}

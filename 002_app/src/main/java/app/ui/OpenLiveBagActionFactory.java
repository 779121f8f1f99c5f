/*
 * Wraps an ISeaLiveContextAbility in an OpenLiveBagProviderFactory, which builds an
 * OpenLiveBagProvider per invoke; SeaLiveActionInitializer registers the result as
 * ecLiveOpenLiveBagAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import kotlin.jvm.functions.Function1;

public final class OpenLiveBagActionFactory extends LambdaBase implements Function1 {

    public OpenLiveBagActionFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ISeaLiveContextAbility ability = (ISeaLiveContextAbility) arg;
        return new OpenLiveBagProviderFactory(ability);
    }
}

/*
 * Wraps an ISeaLiveContextAbility in a ContentAbilityProviderFactory, which builds a
 * ContentAbilityProvider per invoke; SeaLiveActionInitializer registers the result as
 * ecLivePinCardHandleDismissAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import kotlin.jvm.functions.Function1;

public final class DismissActionFactory extends LambdaBase implements Function1 {

    public DismissActionFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ISeaLiveContextAbility ability = (ISeaLiveContextAbility) arg;
        return new ContentAbilityProviderFactory(ability);
    }
}

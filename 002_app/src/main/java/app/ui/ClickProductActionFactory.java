/*
 * Wraps an ISeaLiveContextAbility in a ContentProviderFactory, which builds a ClickProductProvider
 * per invoke; SeaLiveActionInitializer registers the result as ecLivePinCardClickProductAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import kotlin.jvm.functions.Function1;

public final class ClickProductActionFactory extends LambdaBase implements Function1 {

    public ClickProductActionFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ISeaLiveContextAbility ability = (ISeaLiveContextAbility) arg;
        return new ContentProviderFactory(ability);
    }
}

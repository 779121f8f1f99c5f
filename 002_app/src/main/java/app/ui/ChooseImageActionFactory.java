/*
 * Turns an ISeaLiveContextAbility into a ChooseImageAction; SeaLiveActionInitializer calls it once
 * with its ability and registers the result as ecLiveChooseImageAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import kotlin.jvm.functions.Function1;

public final class ChooseImageActionFactory extends LambdaBase implements Function1 {

    public ChooseImageActionFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ISeaLiveContextAbility ability = (ISeaLiveContextAbility) arg;
        return new ChooseImageAction(ability);
    }
}

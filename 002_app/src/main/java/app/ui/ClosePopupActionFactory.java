/*
 * Turns an ISeaLiveContextAbility into a ClosePopupAction; SeaLiveActionInitializer calls it once
 * with its ability and registers the result as ecLiveClosePopupAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import kotlin.jvm.functions.Function1;

public final class ClosePopupActionFactory extends LambdaBase implements Function1 {

    public ClosePopupActionFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ISeaLiveContextAbility ability = (ISeaLiveContextAbility) arg;
        return new ClosePopupAction(ability);
    }
}

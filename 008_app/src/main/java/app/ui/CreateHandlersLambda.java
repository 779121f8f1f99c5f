/*
 * Builds a fresh AdvancedSettingActions with five handlers bound to one component; the flag and
 * text handlers fill pendingValues, which the hide handler discards and the confirm handler
 * applies.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateHandlersLambda extends LambdaBase implements Function0<AdvancedSettingActions> {
    public final AdvancedSettingComponent owner;

    public CreateHandlersLambda(AdvancedSettingComponent advancedSettingComponent) {
        super(0);
        this.owner = advancedSettingComponent;
    }

    @Override
    public final Object invoke() {
        return new AdvancedSettingActions(new HidePanelLambda(this.owner), new ConfirmPanelLambda(this.owner), new PutFlagLambda(this.owner), new PutTextLambda(this.owner), new StyleValueCallback(this.owner));
    }
}

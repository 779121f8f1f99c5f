/*
 * Returns the presenter's stateHolder, reading the field on each call instead of capturing it when
 * this object is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateProvider4 extends LambdaBase implements Function0<PresetViewModel> {
    public final AIEffectPromptPanelComponent presenter;

    public StateProvider4(AIEffectPromptPanelComponent presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        return this.presenter.stateHolder;
    }
}

/*
 * No-argument callback that closes the preset edit page's panel; ShowEmptyContentDialog passes it
 * to showDialog as the action to run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallDismissAction extends Lambda implements Function0<Unit> {
    @Override
    public final Object invoke() {
        component.closePanel();
        return Unit.INSTANCE;
    }

    public CallDismissAction(final AIEffectPresetEditPageComponent component) {
        super(0);
        this.component = component;
    }

    public final AIEffectPresetEditPageComponent component;
}

/*
 * Initialises an ActionState: sets its keyFor to 3504 and gives it a new ActionFlags built with
 * false and 3, then switched to enabled and active.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaygroundSettingsInit extends LambdaBase implements Function1<ActionState, Unit> {
    public PlaygroundSettingsInit() {
        super(1);
    }

    @Override
    public Unit invoke(ActionState actionState) {
        ((ActionStateBase) (Object) actionState).keyFor = 3504;
        ActionFlags flags = new ActionFlags(false, 3);
        flags.enabled = true;
        flags.active = true;
        actionState.actionFlags = flags;
        return Unit.INSTANCE;
    }
}

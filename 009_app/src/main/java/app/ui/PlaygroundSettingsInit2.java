/*
 * Does exactly what PlaygroundSettingsInit does: keyFor becomes 3504 and a new ActionFlags, built
 * with false and 3 then marked enabled and active, is stored on the state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaygroundSettingsInit2 extends LambdaBase implements Function1<ActionState, Unit> {
    public PlaygroundSettingsInit2() {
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

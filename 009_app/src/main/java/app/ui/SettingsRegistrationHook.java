/*
 * Each invocation passes a newly built getter to register, so repeated calls hand the dispatcher
 * separate objects; it then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Registers a {@link CallkitEngineSingletonGetter} with the given dispatcher. */
public final class SettingsRegistrationHook extends Lambda implements Function1<ActionDispatcher, Unit> {
    public SettingsRegistrationHook() { super(1); }

    @Override
    public Unit invoke(ActionDispatcher registry) {
        registry.register(new CallkitEngineSingletonGetter());
        return Unit.INSTANCE;
    }
}

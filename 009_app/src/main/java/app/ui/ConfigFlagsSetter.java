/*
 * Takes a ConfigFlags object, sets flagOne, flagTwo and flagThree on it to true, and returns Unit.
 * It keeps no state of its own.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigFlagsSetter extends Lambda implements Function1<ConfigFlags, Unit> {
    public ConfigFlagsSetter() {
        super(1);
    }

    @Override
    public final Unit invoke(ConfigFlags configflags) {
        configflags.flagOne = true;
        configflags.flagTwo = true;
        configflags.flagThree = true;
        return Unit.INSTANCE;
    }
}

/*
 * Applied to a ConfigFlags object, sets its enabled, visible and interactive fields to true and
 * returns Unit. It reads no fields and clears none.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigFlagSetter extends LambdaBase implements Function1<ConfigFlags, Unit> {
    public ConfigFlagSetter() {
        super(1);
    }

    public final Object invoke(Object obj) {
        ConfigFlags configFlags = (ConfigFlags) obj;
        configFlags.enabled = true;
        configFlags.visible = true;
        configFlags.interactive = true;
        return Unit.INSTANCE;
    }
}

/*
 * Supplies a new ConfigObject on each invoke, so every caller of this supplier gets its own
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigFactory22 extends Lambda implements Function0<ConfigObject> {

    public ConfigFactory22() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ConfigObject invoke() {
        return new ConfigObject();
    }
}

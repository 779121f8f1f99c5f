/*
 * Zero-argument supplier that returns a new Settings2 on every call to invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SettingsFactory2 extends LambdaBase implements Function0<Settings2> {
    public SettingsFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Settings2();
    }
}

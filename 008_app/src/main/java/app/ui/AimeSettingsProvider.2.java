/*
 * Builds a new AimeSettings over a new AimeSettingsStore on every call, so separate results never
 * share a store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AimeSettingsProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new AimeSettings(new AimeSettingsStore());
    }

    public AimeSettingsProvider() {
        super(0);
    }
}

/*
 * Lazily supplies OwnerSettings by reaching two levels down, through primary and then its primary.
 * The lookup repeats on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerSettingsProvider extends Lambda implements Function0<OwnerSettings> {
    public OwnerSettingsProvider(ComponentOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.primary.primary.getOwnerSettings();
    }

    public final ComponentOwner owner;
}

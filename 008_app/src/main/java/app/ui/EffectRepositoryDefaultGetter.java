/*
 * Fetches the EffectRepository held by EffectRepositoryProvider.getInstance() each time it is
 * invoked, and takes no arguments of its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EffectRepositoryDefaultGetter extends Lambda implements Function0<EffectRepository> {
    public EffectRepositoryDefaultGetter() {
        super(0);
    }

    @Override
    public final EffectRepository invoke() {
        return EffectRepositoryProvider.getInstance().getRepository();
    }
}

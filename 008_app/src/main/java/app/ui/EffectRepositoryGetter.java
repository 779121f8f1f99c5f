/*
 * Returns the EffectRepository from the EffectRepositoryProvider instance on every invoke call,
 * and keeps no state of its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EffectRepositoryGetter extends Lambda implements Function0<EffectRepository> {
    @Override
    public final EffectRepository invoke() {
        return EffectRepositoryProvider.getInstance().getRepository();
    }

    public EffectRepositoryGetter() {
        super(0);
    }
}

/*
 * Fetches the EffectRepository from EffectRepositoryProvider.getInstance() on every invoke call,
 * for use by the picture crop code.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PictureCropRepositoryGetter extends Lambda implements Function0<EffectRepository> {
    public PictureCropRepositoryGetter() {
        super(0);
    }

    @Override
    public final EffectRepository invoke() {
        return EffectRepositoryProvider.getInstance().getRepository();
    }
}

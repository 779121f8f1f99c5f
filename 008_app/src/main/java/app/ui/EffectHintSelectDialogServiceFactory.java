/*
 * Zero-argument function that creates and returns a new EffectHintSelectDialogServiceImpl each
 * time it is invoked, holding no reference to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.services.EffectHintSelectDialogServiceImpl;

import kotlin.jvm.functions.Function0;

public final class EffectHintSelectDialogServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new EffectHintSelectDialogServiceImpl();
    }

    public EffectHintSelectDialogServiceFactory() {
        super(0);
    }
}

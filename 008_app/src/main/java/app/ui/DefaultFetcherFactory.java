/*
 * Zero-argument function that creates and returns a new
 * EffectCreatorDraftModerationHandlerImpl.DefaultFetcherImpl on every call, holding no reference
 * to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorDraftModerationHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class DefaultFetcherFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new EffectCreatorDraftModerationHandlerImpl.DefaultFetcherImpl();
    }

    public DefaultFetcherFactory() {
        super(0);
    }
}

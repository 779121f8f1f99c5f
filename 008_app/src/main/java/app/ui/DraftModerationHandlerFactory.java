/*
 * Zero-argument function that creates and returns a new EffectCreatorDraftModerationHandlerImpl
 * every time it is invoked, holding no reference to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorDraftModerationHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class DraftModerationHandlerFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new EffectCreatorDraftModerationHandlerImpl();
    }

    public DraftModerationHandlerFactory() {
        super(0);
    }
}

/*
 * Supplier that returns the typing recommendation from TypingRecommendationLoader.load on every
 * call. It keeps no state and no copy of the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.ITypingRecommendation;

import kotlin.jvm.functions.Function0;

public final class TypingRecommendationProvider extends Lambda implements Function0<ITypingRecommendation> {
    public TypingRecommendationProvider() {
        super(0);
    }

    @Override
    public final ITypingRecommendation invoke() {
        return TypingRecommendationLoader.load();
    }
}

/*
 * Supplier that returns the typing-recommendation input-format ability from
 * TypingRecommendationInputFormatLoader.load on each call. This class holds no state and keeps no
 * copy of the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.ITypingRecommendationInputFormatAbility;

import kotlin.jvm.functions.Function0;

public final class TypingRecommendationInputFormatProvider extends Lambda implements Function0<ITypingRecommendationInputFormatAbility> {
    public TypingRecommendationInputFormatProvider() {
        super(0);
    }

    @Override
    public final ITypingRecommendationInputFormatAbility invoke() {
        return TypingRecommendationInputFormatLoader.load();
    }
}

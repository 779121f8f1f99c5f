/*
 * Returns the result of TypingCacheDefaults.defaultValue() each time it is invoked, while keeping
 * the cache passed to the constructor in a public field.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.giphy.cache.DefaultTypingRecommendationCache;

import kotlin.jvm.functions.Function0;

public final class TypingRecommendationCacheSupplier implements Function0 {
    public final DefaultTypingRecommendationCache cache;

    @Override
    public final Object invoke() {
        return TypingCacheDefaults.defaultValue();
    }

    public TypingRecommendationCacheSupplier(DefaultTypingRecommendationCache cache) {
        this.cache = cache;
    }
}

/*
 * Looks up the holder for the given LazyValue and returns whatever its ability provider yields at
 * call time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLjProvider implements Function0 {

    public final LazyValue cache;

    @Override
    public final Object invoke() {
        Function0<AbilityHost> ability = AssemVMLazyFactory.holderOf(cache).abilityProvider;
        // A holder without an ability provider yields null instead of failing.
        return ability != null ? ability.invoke() : null;
    }

    public CacheLjProvider(LazyValue cache) {
        this.cache = cache;
    }
}

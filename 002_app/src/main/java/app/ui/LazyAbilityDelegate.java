/*
 * Property delegate that hands out one LazyAbility per delegate instance, built from the owner's
 * parent scopes the first time it is read.
 */
package app.ui;

public final class LazyAbilityDelegate<T> implements PropertyDelegate {
    /**
     * Filled on the first successful read and reused afterwards, even if a different owner object
     * is passed later.
     */
    public LazyAbility<T> cachedAbility;
    public final Class<T> abilityClass;

    public LazyAbilityDelegate(Class<T> cls) {
        this.abilityClass = cls;
    }

    public final LazyAbility<T> resolveAbility(Object obj) {
        if (obj instanceof ScopeProvider) {
            LazyAbility<T> lazyAbility = this.cachedAbility;
            if (lazyAbility == null) {
                lazyAbility = new LazyAbility<>(this.abilityClass, ((ScopeProvider) obj).getParentScopes());
                this.cachedAbility = lazyAbility;
            }
            return lazyAbility;
        }
        // An owner that is not a ScopeProvider fails on every read, and nothing is cached for it.
        throw new IllegalStateException("by lazyAbility() only work for the classes which annotation with @ParentScope.");
    }

    @Override
    public final Object getValue(Object obj, KProperty kProperty) {
        return resolveAbility(obj);
    }
}

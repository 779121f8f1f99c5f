/*
 * Holds three static LazyValue fields whose initializers are this package's coroutine scope,
 * concurrent map and consulting category factories.
 */
package app.ui;

public final class InteractLazyHolder {
    public static final LazyValue scope = LazyFactory.create(new InteractScopeInitializer());
    public static final LazyValue concurrentMap = LazyFactory.create(new ConcurrentMapFactory3());
    public static final LazyValue consultingCategories = LazyFactory.create(new ConsultingCategoryFactory());
}

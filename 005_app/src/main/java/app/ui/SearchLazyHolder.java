/*
 * Holds one shared lazy value created by LazyFactory from a SearchLazyInitializer.
 */
package app.ui;

public final class SearchLazyHolder extends BaseHolder {
    public static final LazyValue lazyInstance = LazyFactory.lazy(new SearchLazyInitializer());
}

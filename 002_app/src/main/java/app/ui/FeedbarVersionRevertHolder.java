/*
 * Holds a static lazy value whose initializer is FeedbarVersionRevertInitializer.
 */
package app.ui;

public final class FeedbarVersionRevertHolder {
    public static final LazyValue feedbarVersionRevert = SafeLazyFactory.lazy(new FeedbarVersionRevertInitializer());
}

/*
 * Built lazily from RecommendBlockFixFlag, so the setting read waits until first use.
 */
package app.ui;

public final class RecommendBlockFlagHolder {
    public static final LazyValue lazyValue = LazyFactory.create(new RecommendBlockFixFlag());
}

/*
 * Lazily holds the foldable config change flag built by SparkFoldableConfigChangeFlag.
 */
package app.ui;

public final class SparkFoldableConfigChangeHolder {
    public static final LazyValue foldableConfigChangeFlag = LazyFactory.lazy(new SparkFoldableConfigChangeFlag());
}

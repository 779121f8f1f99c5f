/*
 * Lazily read view preload LOM mode, which ExploreLayoutInflater.submitPreload consults.
 */
package app.ui;

public final class ExploreViewLomConfig {
    public static final LazyValue viewLomModeLazy = LazyFactory.lazy(new ViewLomModeProvider());
}

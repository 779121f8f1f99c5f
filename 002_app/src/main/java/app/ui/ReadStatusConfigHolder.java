package app.ui;

/**
 * Holds the lazily read "enable_register_pns_psp_scene" flag.
 */
public final class ReadStatusConfigHolder {

    /**
     * The setting is read through PnsPspSceneFlag only when the value is first requested.
     */
    public static final LazyValue config = LazyFactory.lazy(new PnsPspSceneFlag());
}

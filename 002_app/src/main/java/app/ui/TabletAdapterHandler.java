/*
 * skipSparkHandle returns true exactly when the config flag
 * "ITabletCommonAdapter.sparkPluginNeedHandle" is not enabled.
 */
package app.ui;

/** Handles ITabletCommonAdapter hook. */
public final class TabletAdapterHandler implements TabletAdapterHook {
    public static final TabletAdapterHandler INSTANCE = new TabletAdapterHandler();

    @Override
    public final boolean skipSparkHandle() {
        return !ConfigFlags.isEnabled("ITabletCommonAdapter.sparkPluginNeedHandle");
    }
}

/*
 * Supplies one GifPanelController as a DeepLinkOutputProvider, with the strategy chosen by
 * FeatureFlags.mode, which is read once when the provider is constructed. A negative mode
 * delegates to a lazy value built through RouterFactory. Otherwise the controller is created, set
 * up with a fresh ViewFactory and ViewBinder on the first get, and then cached.
 */
package app.ui;

public final class LazyCachedProvider implements LazyProvider {

    public final int flag = FeatureFlags.mode;

    public final LazyValue lazy = flag < 0 ? LazyFactory.create(new RouterFactory(this)) : null;

    public DeepLinkOutputProvider cached;

    @Override
    public final DeepLinkOutputProvider get() {
        if (flag < 0) {
            return (DeepLinkOutputProvider) lazy.getValue();
        }
        DeepLinkOutputProvider it = cached;
        if (it == null) {
            DeepLinkOutputProvider created = new GifPanelController();
            ((GifPanelController) created).setUp(new ViewFactory(), new ViewBinder());
            cached = created;
            it = created;
        }
        return it;
    }

}

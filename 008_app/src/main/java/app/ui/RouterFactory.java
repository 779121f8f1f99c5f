/*
 * Creates a new GifPanelController on every invoke, registers a view factory and a view binder on
 * it, and returns it as the DeepLinkOutputProvider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RouterFactory extends LambdaBase implements Function0<DeepLinkOutputProvider> {
    public final LazyCachedProvider provider;

    public RouterFactory(LazyCachedProvider lazyCachedProvider) {
        super(0);
        this.provider = lazyCachedProvider;
    }

    @Override
    public final Object invoke() {
        GifPanelController gifPanelController = new GifPanelController();
        // A fresh factory and binder are made for each controller, so controllers share no
        // instances.
        gifPanelController.registerFactories(new ViewFactory9(), new ViewBinder105());
        return gifPanelController;
    }
}

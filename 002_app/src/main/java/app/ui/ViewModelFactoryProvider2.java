/*
 * Supplies an AVViewModelFactory whose camera, play extension, short video extension and tab
 * extension adapters all wrap the same host.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Provides an AVViewModelFactory built from the host.
 */
public final class ViewModelFactoryProvider2 extends LambdaBase implements Function0<AVViewModelFactory> {
    public final ViewModelHost host;

    public ViewModelFactoryProvider2(ViewModelHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public AVViewModelFactory invoke() {
        // A new factory and four new adapters are built on every invoke; nothing is cached.
        return new AVViewModelFactory(
            new CameraServiceAdapter(host),
            new PlayExtensionServiceAdapter(host),
            new ShortVideoExtensionServiceAdapter(host),
            new TabExtensionServiceAdapter(host)
        );
    }
}

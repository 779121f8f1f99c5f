/*
 * Each invocation builds a new BitmapCache sized by providerSize from the ecommerce image FPS
 * settings object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ImageProviderSizeFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new BitmapCache<>(EcomImageFpsOptHolder.fpsOptData.providerSize);
    }

    public ImageProviderSizeFactory() {
        super(0);
    }
}

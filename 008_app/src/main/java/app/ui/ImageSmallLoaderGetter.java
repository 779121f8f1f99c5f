/*
 * Obtains the EffectImageLoader for ImageSize.Small from EffectImageLoaderProvider.getInstance()
 * whenever it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ImageSmallLoaderGetter extends Lambda implements Function0<EffectImageLoader> {
    public ImageSmallLoaderGetter() {
        super(0);
    }

    @Override
    public final EffectImageLoader invoke() {
        return EffectImageLoaderProvider.getInstance().getLoader(ImageSize.Small);
    }
}

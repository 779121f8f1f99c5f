/*
 * Supplier that creates a new TTModelPhotosHandler on each invoke, with no arguments and no state
 * shared between calls.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTModelPhotosHandler;

import kotlin.jvm.functions.Function0;

public final class ModelPhotosHandlerFactory extends LambdaBase implements Function0<TTModelPhotosHandler> {
    @Override
    public final Object invoke() {
        return new TTModelPhotosHandler();
    }

    public ModelPhotosHandlerFactory() {
        super(0);
    }
}

/*
 * Supplier that returns a new PreviewTemplateHandler on every invoke; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModelPhotosStoreFactory extends LambdaBase implements Function0<PreviewTemplateHandler> {
    @Override
    public final Object invoke() {
        return new PreviewTemplateHandler();
    }

    public ModelPhotosStoreFactory() {
        super(0);
    }
}

/*
 * Creates a CheckUpdateHandler for the Gecko resource loader's resource key through
 * FeatureToggle2.createHandler, as ModelInfoGetter does for the language model loader.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResourceInfoGetter extends Lambda<CheckUpdateHandler> implements Function0<CheckUpdateHandler> {
    public final GeckoResourceLoader owner;

    public ResourceInfoGetter(GeckoResourceLoader geckoResourceLoader) {
        super(0);
        this.owner = geckoResourceLoader;
    }

    @Override
    public final CheckUpdateHandler invoke() {
        return FeatureToggle2.createHandler(owner.getResourceKey());
    }
}

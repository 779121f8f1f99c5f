/*
 * Hands out the holder's component cache. On first use it creates the cache from the record
 * components' face detector and stores it on the holder, so later calls reuse it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentCacheProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public ComponentCacheProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        ComponentHolder7 componentHolder7 = this.holder;
        ComponentCache componentCache = componentHolder7.componentCache;
        if (componentCache != null) {
            return componentCache;
        }
        // Double-checked lazy initialization guarded by the holder
        synchronized (componentHolder7) {
            ComponentCache componentCache2 = componentHolder7.componentCache;
            if (componentCache2 != null) {
                return componentCache2;
            }
            ComponentCache createComponentCache = (ComponentCache) AiMojiSyncFactory.createComponentCache(componentHolder7.recordComponents.getFaceDetector2());
            componentHolder7.componentCache = createComponentCache;
            return createComponentCache;
        }
    }
}

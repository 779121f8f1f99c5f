/*
 * Lazily creates the page manager with the shared factory and stores it on the record components,
 * so repeated calls get the same manager.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageManagerProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public PageManagerProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        RecordComponents recordComponents = this.holder.recordComponents;
        // Fast path: once the manager exists it is returned without locking.
        PageManager pageManager = recordComponents.pageManager;
        if (pageManager != null) {
            return pageManager;
        }
        // Double-checked lazy initialization guarded by the record components
        synchronized (recordComponents) {
            PageManager pageManager2 = recordComponents.pageManager;
            if (pageManager2 != null) {
                return pageManager2;
            }
            PageManager createPageManager = (PageManager) AiMojiSyncFactory.createPageManager();
            recordComponents.pageManager = createPageManager;
            return createPageManager;
        }
    }
}

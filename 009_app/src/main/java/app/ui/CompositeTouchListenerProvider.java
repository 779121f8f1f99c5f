/*
 * Supplies the component store's composite touch listener. It builds the listener with the shared
 * factory on the first request and keeps it in the store for later calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CompositeTouchListenerProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public CompositeTouchListenerProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        ComponentStore componentStore = this.holder.componentStore;
        // Fast path without the lock: once the field is set, a call returns it without taking the
        // store's lock.
        CompositeTouchListener compositeTouchListener = componentStore.compositeListener;
        if (compositeTouchListener != null) {
            return compositeTouchListener;
        }
        // Double-checked lazy initialization guarded by the store
        synchronized (componentStore) {
            CompositeTouchListener compositeTouchListener2 = componentStore.compositeListener;
            if (compositeTouchListener2 != null) {
                return compositeTouchListener2;
            }
            // This is only reached when the field was still null under the lock. The new listener
            // is stored before returning, so the next caller finds it.
            CompositeTouchListener createCompositeTouchListener = (CompositeTouchListener) AiMojiSyncFactory.createCompositeTouchListener();
            componentStore.compositeListener = createCompositeTouchListener;
            return createCompositeTouchListener;
        }
    }
}

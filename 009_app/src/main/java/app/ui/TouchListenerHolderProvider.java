/*
 * Lazily creates the holder's touch listener holder through the shared factory and keeps it in the
 * holder's touchHolder field for reuse.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TouchListenerHolderProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public TouchListenerHolderProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        ComponentHolder7 componentHolder7 = this.holder;
        TouchListenerHolder2 touchListenerHolder2 = componentHolder7.touchHolder;
        // Once the field is set, the holder is returned without locking.
        if (touchListenerHolder2 != null) {
            return touchListenerHolder2;
        }
        // Double-checked lazy initialization guarded by the holder
        synchronized (componentHolder7) {
            // Read again under the lock: if another thread filled the field while this one waited,
            // that instance is returned and no new one is built.
            TouchListenerHolder2 touchListenerHolder22 = componentHolder7.touchHolder;
            if (touchListenerHolder22 != null) {
                return touchListenerHolder22;
            }
            TouchListenerHolder2 createTouchListenerHolder = (TouchListenerHolder2) AiMojiSyncFactory.createTouchListenerHolder();
            componentHolder7.touchHolder = createTouchListenerHolder;
            return createTouchListenerHolder;
        }
    }
}

/*
 * Undoes a registration on the conversation service. Dispose removes the stored draft-box listener
 * and then the conversation observer from the same registry.
 */
package app.ui;

/**
 * 观察者注册表反注册 Disposable — 持有 registry + 观察者引用，退订时解注册
 */
public final class ObserverUnregisterDisposable implements ObservationHandle {

    /**
     * All three fields are final, so each handle always removes the same listener and observer it
     * was built with.
     */
    public final AIRemixConversationService registry;
    public final DraftBoxListener listener;
    public final ConversationObserver observer;

    public ObserverUnregisterDisposable(AIRemixConversationService registry,
                                        DraftBoxListener listener,
                                        ConversationObserver observer) {
        this.registry = registry;
        this.listener = listener;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        registry.removeDraftBoxListener(listener);
        registry.removeConversationObserver(observer);
    }
}

/*
 * Binds a scene host to a dependency container and a card id, and supplies factories for its task
 * factory, callback and session component. Integer event types are forwarded as posted actions
 * rather than handled in place.
 */
package app.ui;

import be.BaseComponent;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ComponentHost4 extends BaseComponent<SceneContainer2, SceneComponent, TaskFactory4, ComponentCallback> implements SceneContainer2, DiContainerOwner {
    public static final int MAX_ITEMS = 8;

    public final DiContainer diContainer;

    public final String cardId;

    public ComponentHost4(SceneHost host, DiContainer container, String str) {
        super(host);
        this.diContainer = container;
        this.cardId = str;
    }

    @Override
    public void sendEvent(int eventType) {
        // The event is wrapped in a SendEventAction and posted, so it is delivered through
        // postEvent's path and not handled synchronously here.
        postEvent(new SendEventAction(eventType));
    }

    public Function0<TaskFactory4> newTaskFactory() {
        return new NewTaskFactory(this);
    }

    @Override
    public Function0<ComponentCallback> newCallback() {
        return new NewCallbackFunction();
    }

    public Function0<SceneComponent> newSessionFactory() {
        return new NewSessionFactory();
    }

    /**
     * The component serves as its own API, so the returned object is this same instance.
     */
    public ApiComponent getApiComponent() {
        self();
        return this;
    }

    public SceneContainer2 self() {
        return this;
    }

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * Pair changes are ignored by this component.
     */
    @Override
    public void onPairChanged(Pair<Long, String> pair) {
    }
}

/*
 * Record page contract: mark the page ready, expose that ready state, and register a callback for
 * a given component type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RecordPageApi extends ApiComponent, DiContainerOwner {
    void markReady();

    <T extends ApiComponent> void whenComponentReady(Class<T> type, Function1<? super T, Unit> callback);

    @Override
    DiContainer getDiContainer();

    ValueHolder3<Boolean> getReadyState();
}

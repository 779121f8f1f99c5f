/*
 * Creates a fresh DefaultStateStore on every call, so each caller gets its own list state store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultStateStoreFactory extends LambdaBase implements Function0<StateStore<ListUiState>>{
    public DefaultStateStoreFactory() {
        super(0);
    }
    @Override
    public Object invoke() {
        return new DefaultStateStore();
    }
}

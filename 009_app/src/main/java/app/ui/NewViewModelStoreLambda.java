/*
 * Each invocation constructs a separate DefaultStateStore, so no state store for
 * StickerStoreTabState is shared between callers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewViewModelStoreLambda extends LambdaBase implements Function0<StateStore<StickerStoreTabState>> {
    public NewViewModelStoreLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore();
    }
}

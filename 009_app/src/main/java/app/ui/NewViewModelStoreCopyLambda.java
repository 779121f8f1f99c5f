/*
 * Creates a new DefaultStateStore on every call, so each caller gets its own state store instance
 * for StickerStoreTabState.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewViewModelStoreCopyLambda extends LambdaBase implements Function0<StateStore<StickerStoreTabState>> {
    public NewViewModelStoreCopyLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore();
    }
}

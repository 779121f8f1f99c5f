/*
 * Factory that makes a new DefaultStateStore for StickerStoreTabState on each call, so no two
 * calls share a store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyListSupplierD extends LambdaBase implements Function0<StateStore<StickerStoreTabState>> {
    public EmptyListSupplierD() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final StateStore<StickerStoreTabState> invoke() {
        return new DefaultStateStore();
    }
}

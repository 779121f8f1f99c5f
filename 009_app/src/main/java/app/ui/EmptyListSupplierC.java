/*
 * Factory that makes a new DefaultStateStore for StickerSetDetailState on each call, so no two
 * calls share one store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyListSupplierC extends LambdaBase implements Function0<StateStore<StickerSetDetailState>> {
    public EmptyListSupplierC() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final StateStore<StickerSetDetailState> invoke() {
        return new DefaultStateStore();
    }
}

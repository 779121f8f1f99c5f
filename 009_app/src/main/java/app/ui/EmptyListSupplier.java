/*
 * Factory that makes a new DefaultStateStore for StickerSetDetailState on each call, so no two
 * calls share a store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyListSupplier extends LambdaBase implements Function0<StateStore<StickerSetDetailState>> {
    public EmptyListSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final StateStore<StickerSetDetailState> invoke() {
        return new DefaultStateStore();
    }
}

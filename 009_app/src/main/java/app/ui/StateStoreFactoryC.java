package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke yields a separate new DefaultStateStore for StickerSetRefreshState, and nothing is
 * captured or cached.
 */
public final class StateStoreFactoryC extends Lambda implements Function0<StateStore<StickerSetRefreshState>> {
    public StateStoreFactoryC() {
        super(0);
    }

    @Override
    public StateStore<StickerSetRefreshState> invoke() {
        return new DefaultStateStore();
    }
}

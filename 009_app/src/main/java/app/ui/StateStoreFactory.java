package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Creates a fresh DefaultStateStore for StickerSetRefreshState on every invoke, so no store is
 * shared between callers.
 */
public final class StateStoreFactory extends Lambda implements Function0<StateStore<StickerSetRefreshState>> {
    public StateStoreFactory() {
        super(0);
    }

    @Override
    public StateStore<StickerSetRefreshState> invoke() {
        return new DefaultStateStore();
    }
}

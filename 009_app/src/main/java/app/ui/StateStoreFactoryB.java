package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * On every invoke, returns a newly built DefaultStateStore typed for StickerSetRefreshState; it
 * holds no state between calls.
 */
public final class StateStoreFactoryB extends Lambda implements Function0<StateStore<StickerSetRefreshState>> {
    public StateStoreFactoryB() {
        super(0);
    }

    @Override
    public StateStore<StickerSetRefreshState> invoke() {
        return new DefaultStateStore();
    }
}

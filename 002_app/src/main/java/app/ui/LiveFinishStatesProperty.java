/*
 * Singleton that reads liveFinishStates from a BulletinAutoPlayState, after giving _02qU the
 * owning class, property name and getter signature.
 */
package app.ui;

import X._02qU;

public final class LiveFinishStatesProperty extends _02qU {
    public static final LiveFinishStatesProperty INSTANCE = new LiveFinishStatesProperty();

    public LiveFinishStatesProperty() {
        super(BulletinAutoPlayState.class, "liveFinishStates", "getLiveFinishStates()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a BulletinAutoPlayState.
        return ((BulletinAutoPlayState) obj).liveFinishStates;
    }
}

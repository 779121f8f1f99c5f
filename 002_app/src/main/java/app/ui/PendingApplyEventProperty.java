/*
 * Property reference that reads pendingApplyEvent from an ArtisticColorStyleState. Its get casts
 * the receiver, so any other type throws ClassCastException.
 */
package app.ui;

import X._02qU;

public final class PendingApplyEventProperty extends _02qU {
    public static final PendingApplyEventProperty INSTANCE = new PendingApplyEventProperty();

    public PendingApplyEventProperty() {
        super(ArtisticColorStyleState.class, "pendingApplyEvent", "getPendingApplyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ArtisticColorStyleState) receiver).pendingApplyEvent;
    }
}

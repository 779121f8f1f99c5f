package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Read-write store interface for FCP slot state. */
public interface SlotStore {
    /**
     * Returns a supplier for the part of the state that extractor picks under key.
     */
    Function0 select(SlotKey key, Function1 extractor);

    void dispatch(FcpAction action);

    FcpSlotState getState();
}

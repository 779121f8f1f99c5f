/*
 * Callback interface for pin events and fold state changes; each fold callback receives the fold
 * state plus a payload or data object.
 */
package app.ui;

public interface EventCallback2 {
    void onPinEvent(PinEvent pinEvent);

    void onFoldStateChanged(FoldState<? extends ExtendedMessage> foldState, Object obj);

    void onFoldPayload(FoldState foldState, FoldPayload foldPayload);

    void onFoldPayloadData(FoldState foldState, FoldPayloadData foldPayloadData);
}

/*
 * Forwards pin message events to a PinMessageViewModel by calling updatePinMessage with the
 * event's fold state and payload. Added events are always forwarded. Removed and updated events
 * are forwarded only when the fold state is not an ExpandedFoldState, so an expanded pin is left
 * as it is on those events. Each event object is cast to PinMessageData, so any other type throws
 * ClassCastException.
 */
package app.ui;

import com.bytedance.android.live.pin.PinMessageViewModel;

public final class PinMessageListener implements MessageEventListener {

    public final PinMessageViewModel viewModel;

    public PinMessageListener(PinMessageViewModel pinMessageViewModel) {
        this.viewModel = pinMessageViewModel;
    }

    @Override
    public final void onAdd(Object o) {
        PinMessageData pinMessageData = (PinMessageData) o;
        // Unlike onRemove and onUpdate, this forwards without looking at the fold state.
        viewModel.updatePinMessage(pinMessageData.foldState, pinMessageData.payload);
    }


    @Override
    public final void onRemove(Object o) {
        PinMessageData pinMessageData = (PinMessageData) o;

        FoldState state = pinMessageData.foldState;
        // getClass() throws NullPointerException when foldState is null, so a null state fails
        // here instead of reaching the view model.
        state.getClass();

        if (!(state instanceof ExpandedFoldState)) {
            PinMessageViewModel pinMessageViewModel = this.viewModel;
            FoldState foldState = pinMessageData.foldState;
            FoldPayloadData foldPayloadData = pinMessageData.payload;
            pinMessageViewModel.updatePinMessage(foldState, foldPayloadData);
        }
    }


    @Override
    public final void onUpdate(Object o) {
        PinMessageData pinMessageData = (PinMessageData) o;

        FoldState state = pinMessageData.foldState;
        // Same null check as in onRemove.
        state.getClass();

        if (!(state instanceof ExpandedFoldState)) {
            PinMessageViewModel pinMessageViewModel = this.viewModel;
            FoldState foldState = pinMessageData.foldState;
            FoldPayloadData foldPayloadData = pinMessageData.payload;
            pinMessageViewModel.updatePinMessage(foldState, foldPayloadData);
        }
    }
}

/*
 * Routes composer events from the input box. Input actions are reported, then dispatched to the
 * controller. Media actions open the photo chooser within the image limits or clear its selection.
 * Click events activate the input view and report a voice-record click. Any other event type is
 * ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

/**
 * Observer for input events
 */
public final class InputEventObserver<T> implements Observer<ComposerEvent> {
    public final AiRemixInputComponent owner;

    public final CreativeInputController inputController;
    @Override
    public final void onChanged(ComposerEvent event) {
        int maxCount;
        if (event instanceof InputAction) {
            this.owner.reportAiteButtonClick(2);
            this.inputController.dispatchAction((InputAction) event);
            return;
        }
        if (event instanceof MediaActionEvent) {
            MediaActionEvent mediaActionEvent = (MediaActionEvent) event;
            switch (mediaActionEvent.action) {
                case UPLOAD:
                    // maxCount is how many more image blocks fit in the input, and remaining is a
                    // second limit from the component; the chooser is offered the smaller of the
                    // two. Example: a limit of 9 with 6 blocks and 5 remaining gives maxCount 3
                    // and selectableCount 3.
                    maxCount = this.owner.getMaxImageCount() - this.owner.countImageBlocks();
                    if (maxCount <= 0) {
                        AiRemixInputComponent aiRemixInputComponent = this.owner;
                        aiRemixInputComponent.showToast(StringResolver11.getStringFormat(2131847581, new Object[]{aiRemixInputComponent.getMaxImageCount()}));
                        return;
                    }
                    int remaining = this.owner.getRemainingImageCount();
                    if (remaining <= 0) {
                        this.owner.showToast(StringResolver11.getString(2131847579));
                        return;
                    }
                    int selectableCount = Math.min(maxCount, remaining);
                    if (!this.owner.isSelectionPending) {
                        this.inputController.reset();
                    }
                    // The stay-time report starts even when photoChooser is null and nothing is
                    // shown.
                    this.owner.getStayTimeMobApi2().reportStart();
                    MediaSelectionView mediaSelectionView = this.owner.photoChooser;
                    if (mediaSelectionView != null) {
                        // When the input limit is the binding one (selectable equals maxCount),
                        // one tip resource is used; otherwise the tip is the same resource as the
                        // no-remaining toast. With 2 remaining in the example above, selectable is
                        // 2 and the second tip is used.
                        mediaSelectionView.updateSelectionCount(this.owner.getMaxImageCount(), selectableCount, selectableCount >= maxCount ? 2131847548 : 2131847579);
                        return;
                    }
                    return;
                case DELETE:
                    MediaSelectionView chooseToolApi = this.owner.photoChooser;
                    if (chooseToolApi != null) {
                        chooseToolApi.clearSelection();
                        return;
                    }
                    return;
                // Any action other than UPLOAD or DELETE throws UnknownStateException.
                default:
                    throw new UnknownStateException();
            }
        }
        if (!(event instanceof ClickEvent)) {
            return;
        }
        ViewUtils.setActive(this.owner.inputView);
        ClickType clickType = ((ClickEvent) event).clickType;
        // Every click type other than CLICK is reported as long_press.
        String str = clickType == ClickType.CLICK ? "click" : "long_press";
        this.owner.reportRecordVoiceClick(str);
    }

    public InputEventObserver(AiRemixInputComponent aiRemixInputComponent, CreativeInputController inputController) {
        this.owner = aiRemixInputComponent;
        this.inputController = inputController;
    }
}

/*
 * Routes each ActionType value pushed to this observer onto the matching
 * AiTheaterCameoControlComponent call: retake shows a popup, edit opens profile management, and
 * add-voice runs the voice handler.
 */
package app.ui;

public final class ActionObserver<T> implements ValueObserver {
    public final AiTheaterCameoControlComponent owner;

    public ActionObserver(AiTheaterCameoControlComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        ActionType actionType = (ActionType) obj;
        if (actionType != null) {
            switch (actionType) {
                case RETAKE:
                    this.owner.showRetakePopup();
                    return;
                case EDIT:
                    this.owner.navigateToProfileManage();
                    return;
                case ADD_VOICE:
                    this.owner.onAddVoiceClicked();
                    return;
                default:
                    break;
            }
        }
        // Reached only for a null value or a constant the switch has no case for, so adding an
        // ActionType without a case makes onChanged throw.
        throw new NoWhenBranchError();
    }
}

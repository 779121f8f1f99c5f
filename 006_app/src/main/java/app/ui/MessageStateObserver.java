/*
 * For each hint state not yet handled, reports that the actor list was shown. When MentionUtils
 * finds a mention trigger in the hints, it also reports the entrance show.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class MessageStateObserver<T> implements Observer<HintState> {
    public final AiRemixInputComponent owner;
    @Override
    public final void onChanged(HintState hintState) {
        if (!hintState.handled) {
            this.owner.reportActorListShow(hintState);
            if (MentionUtils.isAiteTrigger(hintState.hints)) {
                this.owner.reportEntranceShow();
            }
        }
    }

    public MessageStateObserver(AiRemixInputComponent aiRemixInputComponent) {
        this.owner = aiRemixInputComponent;
    }
}

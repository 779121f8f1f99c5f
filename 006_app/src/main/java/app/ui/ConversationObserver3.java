/*
 * Handles tooltip state changes for the input box. A state that is not yet dismissed is reported
 * as an actor click and then passed, with the controller, to the mention-click handler; a null
 * state would throw NullPointerException.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ConversationObserver3<T> implements Observer<TooltipState2> {

    public final AiRemixInputComponent owner;
    public final CreativeInputController inputController;
    @Override
    public final void onChanged(TooltipState2 t) {
        if(!t.dismissed) {
            this.owner.reportActorClick(t);
            this.owner.handleMentionClick(this.inputController, t);
        }
    }

    public ConversationObserver3(AiRemixInputComponent aiRemixInputComponent, CreativeInputController inputController) {
        this.owner = aiRemixInputComponent;
        this.inputController = inputController;
    }
}

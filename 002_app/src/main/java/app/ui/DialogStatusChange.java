/*
 * Pairs the current dialog status with the previous one. The previous one is null when there was
 * no earlier dialog.
 */
package app.ui;

public final class DialogStatusChange {

    public final DialogStatusEvent current;

    public final DialogStatusEvent previous;

    public DialogStatusChange(DialogStatusEvent dialogStatusEvent, DialogStatusEvent dialogStatusEvent2) {
        this.current = dialogStatusEvent;
        this.previous = dialogStatusEvent2;
    }
}

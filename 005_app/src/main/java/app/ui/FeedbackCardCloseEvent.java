/*
 * Defines the tracked event named feedback_card_close on the TrackedEvent2 base.
 */
package app.ui;

public final class FeedbackCardCloseEvent extends TrackedEvent2<FeedbackCardCloseEvent> {
    public FeedbackCardCloseEvent() {
        super("feedback_card_close");
    }
}

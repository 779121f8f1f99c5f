/*
 * Defines the tracked event named feedback_card_show on the TrackedEvent2 base.
 */
package app.ui;

public final class FeedbackCardShowEvent extends TrackedEvent2<FeedbackCardShowEvent> {
    public FeedbackCardShowEvent() {
        super("feedback_card_show");
    }
}

/*
 * Defines the tracked event named feedback_card_submit, which also carries a schemaVersion
 * constant of zero.
 */
package app.ui;

public final class FeedbackCardSubmitEvent extends TrackedEvent2<FeedbackCardSubmitEvent> {
    public static final int schemaVersion = 0;

    public FeedbackCardSubmitEvent() {
        super("feedback_card_submit");
    }
}

/*
 * Defines the tracked event named feedback_card_click, which also carries a schemaVersion constant
 * of zero.
 */
package app.ui;

public final class FeedbackCardClickEvent extends TrackedEvent2<FeedbackCardClickEvent> {
    public static final int schemaVersion = 0;

    public FeedbackCardClickEvent() {
        super("feedback_card_click");
    }
}

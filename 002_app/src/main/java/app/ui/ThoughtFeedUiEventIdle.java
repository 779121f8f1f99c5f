/*
 * Idle feed UI event with no data; use the shared instance.
 */
package app.ui;

public final class ThoughtFeedUiEventIdle implements ThoughtFeedUiEvent {
    public static final ThoughtFeedUiEventIdle instance = new ThoughtFeedUiEventIdle();
}

/*
 * Callback contract for feed events and feed actions, each with two entry points.
 */
package app.ui;

public interface SkylightFeedEventListener {
    void onEvent(FeedEvent event);

    void onAction(FeedAction action);

    void onFeedAction(FeedAction action);

    void onFeedEvent(FeedEvent event);
}

/*
 * Empty marker interface; TabFeedModelRef implements it.
 */
package app.ui;

public interface FeedItemMarker {
}

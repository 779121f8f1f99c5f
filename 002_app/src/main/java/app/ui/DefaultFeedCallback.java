/*
 * Empty implementation of FeedCallback3, for any place that needs a callback object.
 */
package app.ui;

public final class DefaultFeedCallback implements FeedCallback3 {
}

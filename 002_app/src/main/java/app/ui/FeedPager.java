/*
 * Generic interface with no members, returned by FeedPresenter2.getPager for a string argument.
 */
package app.ui;

public interface FeedPager<T> {
}

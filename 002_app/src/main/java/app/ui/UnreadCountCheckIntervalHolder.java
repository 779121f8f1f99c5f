/*
 * Caches the unread count check interval setting behind a lazy value.
 */
package app.ui;

public final class UnreadCountCheckIntervalHolder {
   public static final LazyValue unreadCheckInterval = LazyFactory.create(new UnreadCountCheckIntervalLoader());
}

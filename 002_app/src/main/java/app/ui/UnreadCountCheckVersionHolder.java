/*
 * Caches the unread count check version setting behind a lazy value.
 */
package app.ui;

public final class UnreadCountCheckVersionHolder {
   public static final LazyValue unreadCheckVersion = LazyFactory.create(new UnreadCountCheckVersionLoader());
}

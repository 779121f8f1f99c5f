/*
 * Holds a lazy value whose computation reads the inbox highlight guide setting.
 */
package app.ui;

public final class InboxHighlightGuideHolder {
   public static final LazyValue inboxHighlightGuideLazy = LazyFactory.lazy(new InboxHighlightGuideFlag());
}

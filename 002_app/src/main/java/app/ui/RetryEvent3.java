/*
 * Shared stateless retry event; use INSTANCE.
 */
package app.ui;

public final class RetryEvent3 extends PanelEvent4 {
   public static final RetryEvent3 INSTANCE = new RetryEvent3();
}

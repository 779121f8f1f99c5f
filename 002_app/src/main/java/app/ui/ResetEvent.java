/*
 * Single shared event that InvitePageEffect posts after a success or a cancel.
 */
package app.ui;

public final class ResetEvent extends InvitePageEvent {
  public static final ResetEvent INSTANCE = new ResetEvent();
}

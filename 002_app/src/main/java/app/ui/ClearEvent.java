/*
 * Stateless invite page event, exposed as one shared INSTANCE with no fields.
 */
package app.ui;

public final class ClearEvent extends InvitePageEvent {
  public static final ClearEvent INSTANCE = new ClearEvent();
}

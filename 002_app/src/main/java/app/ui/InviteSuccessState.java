/*
 * Final page state whose flag, title and message InvitePageEffect passes to onSuccess.
 */
package app.ui;

public final class InviteSuccessState extends InvitePageState {
  public final boolean success;

  public final String title;

  public final String message;

  public InviteSuccessState(boolean success, String title, String message) {
    this.success = success;
    this.title = title;
    this.message = message;
  }
}

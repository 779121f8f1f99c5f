/*
 * Page state carrying a boxed Integer code, so the code can be null.
 */
package app.ui;

public final class InviteCodeState extends InvitePageState {
  public final Integer code;

  public InviteCodeState(Integer code) {
    this.code = code;
  }
}

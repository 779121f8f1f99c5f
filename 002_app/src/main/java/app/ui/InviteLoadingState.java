/*
 * Page state with a loading flag; InvitePageEffect sets false after each reset.
 */
package app.ui;

public final class InviteLoadingState extends InvitePageState {
  public final boolean loading;

  public InviteLoadingState(boolean loading) {
    this.loading = loading;
  }
}

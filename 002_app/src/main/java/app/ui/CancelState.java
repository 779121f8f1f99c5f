/*
 * Stateless cancel page state, shared through one INSTANCE and matched by type.
 */
package app.ui;

public final class CancelState extends InvitePageState {
  public static final CancelState INSTANCE = new CancelState();
}

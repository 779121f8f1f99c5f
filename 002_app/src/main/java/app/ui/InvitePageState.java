/*
 * Base type for invite page states; InvitePageEffect branches on subclasses with instanceof.
 */
package app.ui;

public abstract class InvitePageState {
}

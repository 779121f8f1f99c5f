/*
 * Common base type for invite page events such as ClearEvent and ResetEvent.
 */
package app.ui;

public abstract class InvitePageEvent {
}

/*
 * Shared single instance of a view state that has no fields.
 */
package app.ui;

public final class DefaultSentinel implements ViewState {
	public static final DefaultSentinel INSTANCE = new DefaultSentinel();
}

/*
 * Action holding a back handler, which must be a BackPressHandler5.
 */
package app.ui;

public final class BackPressAction extends ActionBase {
	public final BackHandler handler;

	public BackPressAction(final BackPressHandler5 handler) {
		this.handler = handler;
	}
}

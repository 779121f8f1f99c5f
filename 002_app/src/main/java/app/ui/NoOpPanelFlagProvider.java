/*
 * Flag provider whose isEnabled answers false on every call.
 */
package app.ui;

public final class NoOpPanelFlagProvider implements PanelFlagProvider {
	@Override
	public final boolean isEnabled() {
		return false;
	}
}

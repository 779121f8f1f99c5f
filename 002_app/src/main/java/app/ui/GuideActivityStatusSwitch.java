/*
 * Exposes a boolean setting computed once through GuideActivityStatusSwitchSupplier and then
 * cached.
 */
package app.ui;

public final class GuideActivityStatusSwitch {
	public final static LazyValue enabledLazy = LazyFactory.lazy(new GuideActivityStatusSwitchSupplier());

	public static boolean isEnabled() {
		return ((Boolean) enabledLazy.getValue()).booleanValue();
	}
}

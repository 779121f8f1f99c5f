/*
 * Exposes the "opt_settings_tostring_size" setting through a LazyValue built around
 * SettingsToStringSizeLoader.
 */
package app.ui;

public final class SettingsToStringSizeFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new SettingsToStringSizeLoader());
}

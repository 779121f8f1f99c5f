/*
 * Reads the off-as-default node setting, which defaults to true. While it is on and beauty is not
 * disabled, BeautyPresenter skips zeroing intensities.
 */
package app.ui;

public final class BeautyFlags {
	public static final boolean isOffAsDefaultSetNodesEnabled() {
		return SettingsManager2.getInstance().getBoolean(
			31744,
			"creative_tools_beauty_off_as_default_set_nodes_optimization",
			true,
			false);
	}
}

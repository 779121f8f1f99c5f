/*
 * Zero-argument lambda that reads the "social_quick_share_ff_remove_v3" integer from
 * SettingsManager.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SocialQuickShareFfFlagLazy extends Lambda implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager.getInstance().getInt(31744, 0, "social_quick_share_ff_remove_v3", true);
	}

	public SocialQuickShareFfFlagLazy() {
		super(0);
	}
}

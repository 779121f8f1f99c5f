/*
 * Returns the feed CTA default background colour string from settings, and an empty string when
 * the lookup yields null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedCtaBgColorProvider extends LambdaBase implements Function0 {

	public FeedCtaBgColorProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		String value = SettingsManager2.getInstance().getString(
			31744,
			"feed_CTA_default_bg_color_Android",
			"",
			true
		);
		return value != null ? value : "";
	}
}

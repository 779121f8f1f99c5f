/*
 * Reads the chat-page activity-status guide boolean from SettingsManager2 with a default of true,
 * as the lazy source for GuideActivityStatusSwitch.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GuideActivityStatusSwitchSupplier extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBooleanValue(31744, "tt_im_enable_guide_users_to_turn_on_activity_status_in_chat_page", true, true);
	}

	public GuideActivityStatusSwitchSupplier() {
		super(0);
	}
}

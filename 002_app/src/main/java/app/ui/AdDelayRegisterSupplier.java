/*
 * Returns the boolean setting ad_delay_register_ec_player_ability, read through SettingsManager2
 * each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AdDelayRegisterSupplier extends LambdaBase implements Function0 {

	public AdDelayRegisterSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(
			31744,
			"ad_delay_register_ec_player_ability",
			true,
			true
		);
	}
}

/*
 * Creates a new delegate for the helper's host on every invoke; the helper uses it as its lazy
 * delegate source in negative mode.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DelegateFactory extends LambdaBase implements Function0 {
	public final CoinConsumptionHelper helper;

	public DelegateFactory(CoinConsumptionHelper helper) {
		super(0);
		this.helper = helper;
	}

	@Override
	public final Object invoke() {
		return new CoinConsumptionDelegate(this.helper.host);
	}
}

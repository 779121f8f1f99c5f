/*
 * Builds three extra interceptors in a fixed order, each sharing the helper's delegate. In
 * negative mode, getDelegate resolves that delegate through the helper's lazy holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExtraInterceptorsProvider extends LambdaBase implements Function0 {
	public final CoinConsumptionHelper helper;

	public ExtraInterceptorsProvider(CoinConsumptionHelper helper) {
		super(0);
		this.helper = helper;
	}

	@Override
	public final Object invoke() {
		return ListFactory.listOf(new CoinExtraInterceptor[]{
			new CoinSuccessInterceptor(helper.getDelegate()),
			new PostConsumeFailInterceptor(helper.getDelegate()),
			new NoOpPostConsumeInterceptor(helper.getDelegate())
		});
	}
}

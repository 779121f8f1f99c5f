/*
 * Builds the same seven pre-interceptors, in the same order, as the event consumer's cached path,
 * so both modes run identical checks. The event consumer stops at the first interceptor that
 * throws, fails, rejects or waits, so this order decides which check reports first.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreInterceptorsProvider extends LambdaBase implements Function0 {

	public final CoinConsumptionHelper helper;

	public PreInterceptorsProvider(CoinConsumptionHelper helper) {
		super(0);
		this.helper = helper;
	}

	@Override
	public final Object invoke() {
		return ListFactory.listOf(new CoinPreInterceptor[]{
			new CoinBalanceInterceptor(helper.getDelegate()),
			new LoginRequiredInterceptor(helper.getDelegate()),
			new CoinRiskInterceptor(helper.getDelegate()),
			new GiftSuspensionInterceptor(helper.getDelegate()),
			new CoinLimitInterceptor(helper.getDelegate()),
			new CoinRoomInterceptor(helper.getDelegate()),
			new GiftRechargeInterceptor(helper.getDelegate())
		});
	}
}

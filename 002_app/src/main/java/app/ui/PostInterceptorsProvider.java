/*
 * Builds two post-consumption interceptors in a fixed order, each given the helper's delegate, for
 * the helper's lazy post-interceptor holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PostInterceptorsProvider extends LambdaBase implements Function0 {

	public final CoinConsumptionHelper helper;

	public PostInterceptorsProvider(CoinConsumptionHelper helper) {
		super(0);
		this.helper = helper;
	}

	@Override
	public final Object invoke() {
		return ListFactory.listOf(new CoinPostInterceptor[]{
			new PostConsumeRefundInterceptor(helper.getDelegate()),
			new PostConsumeLogInterceptor(helper.getDelegate())
		});
	}
}

/*
 * Supplies the consumption delegate and the interceptor lists, using one of two modes that a
 * feature flag fixes at construction. In negative mode, lazy holders created here build each value
 * on first use. Otherwise getDelegate and its callers store the values in plain fields. The host
 * gives the delegate and interceptors access back to the handler.
 */
package app.ui;

import java.util.List;

public final class CoinConsumptionHelper {

	// A negative mode resolves the delegate and the interceptor lists through lazy holders instead of cached fields
	public final int mode;
	public final CoinConsumptionHost host;
	public CoinConsumptionDelegate delegate;
	public final LazyValue delegateLazy;
	public final LazyValue preInterceptorsLazy;
	public final LazyValue postInterceptorsLazy;
	public final LazyValue extraInterceptorsLazy;
	public List cachedPreInterceptors;
	public List cachedPostInterceptors;
	public List cachedInterceptors;

	public CoinConsumptionHelper(CoinConsumptionHostImpl host) {
		// Read once, so a flag change after construction does not affect this helper.
		this.mode = FeatureFlags9.initMode;
		this.host = host;
		// Every lazy holder is null in non-negative mode, so callers must check mode before
		// calling getValue.
		this.delegateLazy = mode < 0 ? LazyFactory.lazy(new DelegateFactory(this)) : null;
		this.preInterceptorsLazy = mode < 0 ? LazyFactory.lazy(new PreInterceptorsProvider(this)) : null;
		this.postInterceptorsLazy = mode < 0 ? LazyFactory.lazy(new PostInterceptorsProvider(this)) : null;
		this.extraInterceptorsLazy = mode < 0 ? LazyFactory.lazy(new ExtraInterceptorsProvider(this)) : null;
	}

	public final CoinConsumptionDelegate getDelegate() {
		if (this.mode < 0) {
			return (CoinConsumptionDelegate) delegateLazy.getValue();
		}
		// The first call creates and stores the delegate; later calls return the same instance.
		CoinConsumptionDelegate result = this.delegate;
		if (result == null) {
			result = new CoinConsumptionDelegate(this.host);
			this.delegate = result;
		}
		return result;
	}

}

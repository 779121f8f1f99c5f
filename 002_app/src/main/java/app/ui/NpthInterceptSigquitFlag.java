/*
 * Exposes the "npth_intercept_sigquit" setting through a LazyValue built around
 * NpthInterceptSigquitLoader.
 */
package app.ui;

public final class NpthInterceptSigquitFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new NpthInterceptSigquitLoader());
}

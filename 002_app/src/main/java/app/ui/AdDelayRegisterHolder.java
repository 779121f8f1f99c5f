/*
 * Exposes the supplier's setting as a static LazyValue built by LazyFactory.lazy.
 */
package app.ui;

public final class AdDelayRegisterHolder {

	public static final LazyValue setting = LazyFactory.lazy(new AdDelayRegisterSupplier());
}

package app.ui;

import kotlin.jvm.functions.Function0;

/** Holds a Long supplier and an Integer supplier.
 */
public final class TimeSupplierHolder {

	public final Function0<Long> nowProvider;

	public final Function0<Integer> countProvider;

	/**
	 * Both suppliers are stored as given. Nothing here calls them.
	 */
	public TimeSupplierHolder(DefaultProviderLambda nowProvider, CountSupplier countProvider) {
		this.nowProvider = nowProvider;
		this.countProvider = countProvider;
	}
}

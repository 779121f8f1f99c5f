/*
 * Reads the fetch count as a long from a lazy value wrapping SkylightFetchCountSupplier; that
 * value must be a Number, or the cast fails.
 */
package app.ui;

public final class DefaultTimeout {
	public static final LazyValue fetchCountLazy = LazyFactory.create(new SkylightFetchCountSupplier());

	public static long getFetchCount() {
		Number count = (Number)fetchCountLazy.getValue();

		return count.longValue();
	}
}

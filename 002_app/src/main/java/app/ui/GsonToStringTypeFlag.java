/*
 * Exposes the "opt_gson_tostring_type" setting through a LazyValue built around
 * GsonToStringTypeLoader.
 */
package app.ui;

public final class GsonToStringTypeFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new GsonToStringTypeLoader());
}

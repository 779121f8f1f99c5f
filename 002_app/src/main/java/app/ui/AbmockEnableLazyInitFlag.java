/*
 * Exposes the "opt_abmock_enable_lazy_init" setting through a LazyValue built around
 * AbmockEnableLazyInitLoader.
 */
package app.ui;

public final class AbmockEnableLazyInitFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new AbmockEnableLazyInitLoader());
}

/*
 * Exposes the "fix_lego_init_crash" setting through a LazyValue built around
 * FixLegoInitCrashLoader.
 */
package app.ui;

public final class FixLegoInitCrashFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new FixLegoInitCrashLoader());
}

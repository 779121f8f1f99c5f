/*
 * Wraps a PendingLazyFlagLoader in a LazyValue through LazyFactory.create during class
 * initialization.
 */
package app.ui;

public final class PendingLazyFlagHolder {
	public static final LazyValue lazyValue = LazyFactory.create(new PendingLazyFlagLoader());
}

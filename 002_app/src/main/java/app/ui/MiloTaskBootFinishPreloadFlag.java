/*
 * Exposes the "milo_task_boot_finish_preload_exp" setting through a LazyValue built around
 * MiloTaskBootFinishPreloadLoader.
 */
package app.ui;

public final class MiloTaskBootFinishPreloadFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new MiloTaskBootFinishPreloadLoader());
}

/*
 * Exposes the "milo_delegate_all_boot_finish_task_exp" setting through a LazyValue built around
 * MiloDelegateAllBootFinishTaskLoader.
 */
package app.ui;

public final class MiloDelegateAllBootFinishTaskFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new MiloDelegateAllBootFinishTaskLoader());
}

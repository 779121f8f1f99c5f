/*
 * Exposes the "milo_task_opt_list" setting through a LazyValue built around MiloTaskOptListLoader.
 */
package app.ui;

public final class MiloTaskOptListFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new MiloTaskOptListLoader());
}

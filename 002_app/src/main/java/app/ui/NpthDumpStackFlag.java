/*
 * Exposes the "opt_npth_dump_stack" setting through a LazyValue built around NpthDumpStackLoader.
 */
package app.ui;

public final class NpthDumpStackFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new NpthDumpStackLoader());
}

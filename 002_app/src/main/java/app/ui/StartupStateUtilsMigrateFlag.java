/*
 * Holds two lazy values: the raw "startup_state_utils_migrate_opt" Boolean, and a second one
 * derived from it by StartupStateUtilsMigrateValueLoader.
 */
package app.ui;

public final class StartupStateUtilsMigrateFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new StartupStateUtilsMigrateLoader());
	/**
	 * Depends on lazyValue above, because its loader reads that field when the value is first
	 * requested.
	 */
	public static final LazyValue migrateValueLazy = LazyFactory.create(new StartupStateUtilsMigrateValueLoader());
}

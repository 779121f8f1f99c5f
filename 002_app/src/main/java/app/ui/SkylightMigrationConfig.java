/*
 * Shared holder of the migration default and its lazily loaded settings value.
 */
package app.ui;

public final class SkylightMigrationConfig {
	/**
	 * Three zeros, returned by the loader when the settings read fails, is null or is empty.
	 */
	public static final int[] defaultValue = new int[]{0, 0, 0};
	public static final LazyValue migrationDataLazy = LazyFactory.create(new SkylightMigrationDataLoader());
}

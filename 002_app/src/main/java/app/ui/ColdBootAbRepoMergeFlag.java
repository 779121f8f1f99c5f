/*
 * Exposes the "cold_boot_ab_repo_merge_opt" setting through a LazyValue built around
 * ColdBootAbRepoMergeLoader.
 */
package app.ui;

public final class ColdBootAbRepoMergeFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new ColdBootAbRepoMergeLoader());
}

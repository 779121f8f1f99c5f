/*
 * Requests the next page for the prefab fragment's category. It does so only when the load-more
 * gate is on, no load is already running, the fragment's category key matches a category in the
 * view model and that category reports more items. Each failed check returns early, and the two
 * category failures are logged.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment

class PrefabLoadMoreAction(private val fragment: PrefabPageFragment) : Function0<Unit> {

    override fun invoke() {
        if (!FeatureGate.enablePrefabLoadMore()) {
            return
        }

        // Skipping while a load runs keeps requests from overlapping.
        if (fragment.prefabViewModel.isLoadMoreLoading) {
            return
        }

        val categoryInfo = fragment.prefabViewModel.categoryByGroupId.
            find {
                it.id == fragment.categoryKey
            }

        Logger.i("PrefabPageFragment", "get load more info:$categoryInfo")

        if (categoryInfo == null) {
            Logger.e("PrefabPageFragment", "load more failed search load more info error categoryKey:${fragment.categoryKey}")
            return
        } else if(!categoryInfo.has_more) {
            Logger.w("PrefabPageFragment", "load more failed no more")
            return
        }
        Logger.i("PrefabPageFragment", "nextPage categoryInfo:${fragment.categoryKey} cursor:${categoryInfo.cursor} sortingPos:${categoryInfo.sorting_position} version:${categoryInfo.version}")
        fragment.loadMore()
    }
}

/*
 * Selects the prefab at an index and reports its timing and result to a stat logger. The prefab's
 * status picks the path. Statuses 0, 4 and 6 fetch the effect, suspending until AssetsItemCallback
 * resumes with a FetchResult. Status 5 applies the prefab without a fetch, and any other status
 * only refreshes the list.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.PrefabViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun TTLiquefyViewModelV2.selectPrefabCoroutine(index: Int?, shouldApply: Boolean) {
    AppLogger.debug(
        "TTLiquifyViewModel",
        "TTLiquifyViewModel.selectPrefab(index=" + index + ", apply=" + shouldApply + ")"
    )
    // A null index returns before any stats are started or any status changes.
    if (index == null) return

    val prefabVM = this as PrefabViewModel
    val group = prefabVM.prefabList.value
    val prefabs = group?.prefabs
    if (prefabs == null) return

    val statLogger = ClockFactory.create()
    statLogger.start()
    val startTime = System.currentTimeMillis()

    this.preparePrefabs(prefabs)

    // When no prefab is found at the index, the method returns after preparePrefabs but before any
    // status change or report.
    val prefab = ListUtils2.get(index, prefabs) ?: return

    val stats = statLogger.info
    stats.prefabId = prefab.id
    val stillImage = ChangeStyleReporter.createId(10)
    stats.requestId = stillImage

    val key = prefab.status
    if (key == 0 || key == 4 || key == 6) {
        statLogger.setCached(false)
        // Status 1 is published before the fetch suspends, so the list shows the change while it
        // waits.
        prefab.status = 1
        this.updatePrefabs()

        val effectId: String =
            (prefab.data as AssetsLibData.AssetsItemData?)?.effectId ?: ""

        // Suspends until the effect fetch reports its result
        val res = suspendCancellableCoroutine<FetchResult> { continuation ->
            EffectFetcher3.get().fetchEffect(
                AssetsItemCallback(continuation, prefab),
                effectId
            )
        }

        if (res.success) {
            // startTime is taken before preparePrefabs, so the duration covers preparation as well
            // as the fetch.
            statLogger.setDuration(System.currentTimeMillis() - startTime)
            statLogger.info.resultCode = 1
            statLogger.reportSuccess()
            prefab.status = 5
            prefab.data = res.data
            this.applyPrefab(prefab, shouldApply)
        } else {
            statLogger.setDuration(System.currentTimeMillis() - startTime)
            val ex = res.error
            // Errors that are not ErrorWithCode send no failure report, but the status still
            // becomes 4.
            if (ex is ErrorWithCode) {
                val code = ex.errorCode
                // A null errorCode is reported as -999.
                val resultCode = if (code == null) -999 else code
                statLogger.info.resultCode = resultCode
                statLogger.reportFailure()
            }
            prefab.status = 4
        }
        this.updatePrefabs()
        return
    } else if (key == 5) {
        statLogger.setCached(true)
        val stats = statLogger.info
        stats.resultCode = 1
        statLogger.setDuration(System.currentTimeMillis() - startTime)
        statLogger.reportSuccess()
        this.applyPrefab(prefab, shouldApply)
        this.updatePrefabs()
        return
    } else {
        this.updatePrefabs()
        return
    }
}

/*
 * Copies a category's effects, runs all operates, caches the deduplicated copy under categoryKey,
 * assigns it back to the model and runs the update job on io.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import kotlinx.coroutines.withContext
import sticker.panel.EffectPanelViewModel

/**
 * 执行operates，按effectId去重后写入cachedCategoryEffects[categoryKey]，
 * 再把缓存结果设回curModel并切换线程通知更新
 */
private suspend fun CategoryOperateSource.DealCategoryEffectsContinuation(curModel: CategoryEffectModel, vm: EffectPanelViewModel) {
    val nextEffects = ArrayList(curModel.effects)
    operates.forEach { it.onOperate() }
    // distinctBy keeps the first effect for each effectId, so ids a, b, a become a, b.
    vm.cachedCategoryEffects[categoryKey] = nextEffects.distinctBy { it.effectId }
    curModel.effects = vm.cachedCategoryEffects[categoryKey] ?: mutableListOf()
    withContext(io) {
        categoryEffectsUpdateJob(vm, curModel)
    }
}

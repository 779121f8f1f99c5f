/*
 * Restores a draft's magic combine effects through EffectRestoreHandlerBase: entries whose key is
 * not "0" supply both the collected resDir paths and the effect points handed to the base class.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.effect.EffectPointModel

/**
 * 魔法特效恢复处理器
 */
internal class DraftMagicEffectRestoreHandler(
    override val params: RestoreContext
) : EffectRestoreHandlerBase(params) {

    override val fileType: Int
        get() = 16

    override val priority: Int
        get() = 1400

    override fun collectResources(draft: AwemeDraft): Map<ResourceType, List<String>> {
        val magicModel = draft.draftData.magicCombineEffectModel
        val models = magicModel.magicCombineEffectModelList

        // Entries keyed "0" are skipped here and in getEffectPoints; a null or empty resDir adds
        // no path.
        val combineEffects = models.filter { it.key != "0" }

        val resources = ArrayList<String>()
        combineEffects.forEach { model ->
            model.resDir?.let { path ->
                if (path.isNotEmpty()) {
                    resources.add(path)
                }
            }
        }

        return if (resources.isEmpty()) {
            emptyMap()
        } else {
            mapOf(ResourceType.EFFECT to resources)
        }
    }

    /**
     * Checks the unfiltered list, so a list holding only key "0" entries still returns false.
     */
    override suspend fun prepare(): Boolean =
        params.draft.draftData.magicCombineEffectModel.magicCombineEffectModelList.isEmpty()

    override fun getEffectPoints(): List<EffectPointModel> {
        val models = params.draft.draftData.magicCombineEffectModel.magicCombineEffectModelList
        return models
            .filter { it.key != "0" }
            .map {
                // Each kept entry becomes a new EffectPointModel with its key, name and resDir.
                EffectPointModel().apply {
                    key = it.key
                    name = it.name
                    resDir = it.resDir
                }
            }
    }
}

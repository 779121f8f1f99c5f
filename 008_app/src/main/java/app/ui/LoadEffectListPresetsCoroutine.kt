/*
 * Fetches the behaviour preset library and groups each category's items under its category id. It
 * then stores the categories and publishes the map, or the failure, into the view model's presets
 * state.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData

/**
 * Inner suspend function from AnimationViewModel$e3f4.loadEffectList$1.
 * Called within withContext(Dispatchers.IO).
 */
suspend fun loadEffectListPresetsCoroutine(self: AnimationViewModel) {
    TraceLogger.begin("AnimationViewModel@e3f4.loadEffectList\$1\$1")
    try {
        val library = EffectServices.get().fetch("ame_behavior_preset_command", null) as AssetsLibData?
        val itemsMap = mutableMapOf<Any, List<Any>>()
        // A later category with the same id overwrites the items of an earlier one.
        library?.categories?.forEach { category ->
            itemsMap[category.id] = category.items
        }
        // A null library leaves both the categories and the map empty.
        self.categories = library?.categories ?: mutableListOf()
        self.presetsState.value = AssetsMapWrapper(itemsMap)
    } catch (e: Exception) {
        Logger15.e("AnimationViewModel", "loadEffectList failed: $e")
        self.presetsState.value = ErrorState9(null, e)
    }
    TraceLogger.end("AnimationViewModel@e3f4.loadEffectList\$1\$1")
}

package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inner suspend function from AnimationViewModel$e3f4.loadEffectList.
 * Shows the loading state, then loads categories and presets.
 */
suspend fun loadEffectListCoroutine(self: AnimationViewModel, force: Boolean) {
    TraceLogger.begin("AnimationViewModel@e3f4.loadEffectList\$1")
    // The loading state is shown first. The presets load later replaces it with presets or an
    // error.
    self.presetsState.value = LoadingState2(null)
    self.loadCategories(force)
    // The library fetch runs on the IO dispatcher, and this function resumes only after it
    // finishes.
    withContext(Dispatchers.IO) {
        loadEffectListPresetsCoroutine(self)
    }
    TraceLogger.end("AnimationViewModel@e3f4.loadEffectList\$1")
}

/*
 * Sets the effect state to Loading and applies the feature selection in the caller's context. It
 * then runs the inner load on the IO dispatcher and waits for it to finish before closing the
 * trace span.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadEffectListOuter(viewModel: MakeupViewModel, editMode: Boolean) {
        TraceLogger.begin("MakeupViewModel@3113.loadEffectList\$1")
        viewModel._effectState.value = EffectState.Loading(null)
        viewModel.applyFeatureSelection(editMode)

        withContext(Dispatchers.IO) {
            loadEffectListInner(viewModel, editMode)
        }
        TraceLogger.end("MakeupViewModel@3113.loadEffectList\$1")
}

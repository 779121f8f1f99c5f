/*
 * Emits the face stretch state captured at construction, which may be null, on the view model's
 * stateFlow.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2

class TogglePageOptionJob(private val viewModel: TTLiquefyViewModelV2, private val currentState: FaceStretchState?) {
    suspend operator fun invoke() {
        viewModel.stateFlow.emit(currentState)
    }
}

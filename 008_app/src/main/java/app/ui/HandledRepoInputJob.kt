/*
 * Emits the given face stretch state, which may be null, unchanged on the view model's stateFlow.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2

class HandledRepoInputJob(private val viewModel: TTLiquefyViewModelV2) {
    suspend operator fun invoke(input: FaceStretchState?) {
        viewModel.stateFlow.emit(input)
    }
}

/*
 * Loads the local face stretch configs from the config service and emits them on stretchFlow.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2

class LoadFaceStretchConfigsJob(private val viewModel: TTLiquefyViewModelV2) {
    suspend operator fun invoke() {
        val stretchFlow = viewModel.stretchFlow
        stretchFlow.emit(FaceStretchConfigService.get().loadLocalConfigs())
    }
}

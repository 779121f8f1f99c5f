/*
 * Starts the view model's face-fusion GAN image list fetch when invoked and does nothing else.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel

internal class LoadFaceFusionGanListCoroutine(private val viewModel: GanViewModel) {
    suspend operator fun invoke() {
        viewModel.fetchFaceFusionGanImageList()
    }
}

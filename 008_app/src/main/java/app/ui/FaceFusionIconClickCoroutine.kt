/*
 * Signals a face-fusion icon click by emitting Unit into the view model's event stream.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel

internal class FaceFusionIconClickCoroutine(private val viewModel: GanViewModel) {
    suspend operator fun invoke() {
        viewModel.faceFusionIconEvents.emit(Unit)
    }
}

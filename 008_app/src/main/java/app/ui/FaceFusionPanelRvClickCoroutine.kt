/*
 * Holds one clicked face-fusion panel item and passes it to the view model's click handler when
 * invoked.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel

internal class FaceFusionPanelRvClickCoroutine(
    private val viewModel: GanViewModel,
    private val panelItem: PanelItem,
) {
    suspend operator fun invoke() {
        viewModel.handleFaceFusionGanPanelItemClick(panelItem)
    }
}

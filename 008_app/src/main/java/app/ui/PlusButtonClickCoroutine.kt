/*
 * Loads an asset item from the controller and applies it through the view model with false. A
 * successful apply selects the panel's first tab.
 */
package app.ui

class PlusButtonClickCoroutine(
    val liquifyController: LiquifyPlusButtonController
) {

    suspend fun run() {
        MethodTracer.begin("TTLiquifyPanelPlusButtonController@4766.handleClick\$2")
        val assetItem = liquifyController.loadAssetItem()
        val result = liquifyController.viewModel.applyAssetItem(assetItem, false)
        if (result.isSuccess) {
            liquifyController.panel.tabLayout.getTabAt(0)?.select()
        }
        // Runs after both success and failure, so the add step is always marked finished.
        liquifyController.viewModel.onAddFinished()
        MethodTracer.end("TTLiquifyPanelPlusButtonController@4766.handleClick\$2")
    }
}

/*
 * Presenter variant that changes only the module-manager setup, choosing the scene from
 * source_page_type.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager

internal class OspSourcePresenter() : OspAssemblyPresenter() {
    override fun setupModuleManager() {
        mViewModel.moduleManager = ModuleManager()

        val sourcePageType = mViewModel.extraParams?.get("source_page_type") as? String ?: ""
        // shop_cart gives multi_express_checkout; any other value, including a missing one, gives
        // one_step_checkout.
        val scene = if (sourcePageType == "shop_cart") {
            "multi_express_checkout"
        } else {
            "one_step_checkout"
        }
        mViewModel.moduleManager?.apply {
            template = AddressEditType.US_OSP_V1.template
            this.scene = scene
        }
        mViewModel.moduleManager?.previousPage =
            mViewModel.extraParams?.get("previous_page") as? String ?: ""
    }
}

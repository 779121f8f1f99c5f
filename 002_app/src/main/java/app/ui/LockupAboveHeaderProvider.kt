/*
 * Builds the product-info lockup components shown above the page header. The config's
 * moveLockupAboveHeader flag must be exactly true. Product info is built from the lockup data and
 * view model, then appended with the Lynx card model under the "pdp_product_info_top" slot. The
 * list stays empty when the flag is off or no card model exists.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.EcPdpLockupFrameworkUpgradeConfig

class LockupAboveHeaderProvider : ProfileServiceApi<PdpViewModel, LockupData>() {
    override fun buildComponents(model: PdpViewModel, lockupData: LockupData): List<Any> {
        val components = mutableListOf<Any>()
        // A null flag counts as off here. The below-header provider tests the exact complement, so
        // their conditions never overlap.
        if (EcPdpLockupFrameworkUpgradeConfig.getConfig().moveLockupAboveHeader == true) {
            val lynxCardModel = LynxCardProvider.getLynxCardModel()
            val productInfo = ProductInfoLockupHelper.buildProductInfo(lockupData, model)
            if (lynxCardModel != null) {
                ProductInfoLockupHelper.appendLockupComponents(
                    components,
                    productInfo,
                    model,
                    lockupData,
                    lynxCardModel,
                    "pdp_product_info_top"
                )
            }
        }
        return components
    }
}

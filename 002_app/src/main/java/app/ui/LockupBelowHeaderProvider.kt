/*
 * Builds the product-info lockup components shown below the header whenever moveLockupAboveHeader
 * is not exactly true, including when the config leaves it null. This mirrors the above-header
 * provider. It returns an empty list when the flag is true or no Lynx card model is available.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.EcPdpLockupFrameworkUpgradeConfig

class LockupBelowHeaderProvider : ProfileServiceApi<PdpViewModel, LockupData>() {
    override fun buildComponents(model: PdpViewModel, lockupData: LockupData): List<Any> {
        val components = mutableListOf<Any>()
        if (EcPdpLockupFrameworkUpgradeConfig.getConfig().moveLockupAboveHeader != true) {
            val lynxCardModel = LynxCardProvider.getLynxCardModel()
            val productInfo = ProductInfoLockupHelper.buildProductInfo(lockupData, model)
            if (lynxCardModel != null) {
                ProductInfoLockupHelper.appendLockupComponents(
                    components,
                    productInfo,
                    model,
                    lockupData,
                    lynxCardModel,
                    null
                )
            }
        }
        return components
    }
}

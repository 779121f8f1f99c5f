/*
 * Exposes one boolean switch for combined SKU checkout. The switch is read from an experiment
 * model through a lazy holder whose fallback has enable false.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcOSPCombinedSkuCheckoutTestData

object CombinedSkuCheckoutTestHolder {

    /**
     * 默认值（fallback）：
     * - enable = false
     */
    private val defaultData: EcOSPCombinedSkuCheckoutTestData =
        EcOSPCombinedSkuCheckoutTestData(
            false,
            0L,
            null,
            null,
        )

    /**
     * 懒加载获取实验数据。
     */
    private val dataLazy: Lazy<EcOSPCombinedSkuCheckoutTestData> =
        LazyFactory.create {
            SecUserApi.getABTestExperimentModel(defaultData)
        }

    /**
     * 对外暴露的布尔开关，enable 为空时返回 false。
     */
    fun isCombinedSkuCheckoutEnabled(): Boolean {
        // A null enable counts as off, so the switch is on only when the model holds true.
        return dataLazy.value.enable ?: false
    }
}

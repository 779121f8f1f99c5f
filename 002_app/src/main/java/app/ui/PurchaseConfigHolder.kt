/*
 * Shares one PurchaseConfig, created only when first read.
 */
package app.ui

/**
 * 支付模块的配置入口，配置值延迟加载。
 */
object PurchaseConfigHolder {

    /**
     * This is the Lazy itself, so callers must read .value.
     */
    @JvmField
    val configValue = lazy { PurchaseConfig() }
}

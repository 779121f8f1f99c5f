/*
 * Defers reading ECStoreMixSettings.config until storeMixLazy is first read, then keeps it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mix.ab.ECStoreMixConfig

object MynaStoreConfigHolder {

    @JvmField
    val storeMixLazy: Lazy<ECStoreMixConfig> = lazy { ECStoreMixSettings.config }
}

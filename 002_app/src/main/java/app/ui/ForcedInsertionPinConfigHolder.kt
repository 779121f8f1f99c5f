/*
 * Holds a ForcedInsertionPinConfig built from false and null; the lazy value always returns this
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.api.experiment.ForcedInsertionPinConfig

object ForcedInsertionPinConfigHolder {
    @JvmField
    val defaultConfig: ForcedInsertionPinConfig = ForcedInsertionPinConfig(false, null)

    @JvmField
    val lazyValue: LazyValue<ForcedInsertionPinConfig> = LazyFactory.create { defaultConfig }
}

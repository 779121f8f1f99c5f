/*
 * Holds one shared disable-delete anchor config built from false and null, plus a lazy wrapper
 * whose initializer returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.settings.EcAnchorDisableDeleteAppendInPublishConfig

object AnchorConfigHolder {
    val disableDeleteConfig: EcAnchorDisableDeleteAppendInPublishConfig = EcAnchorDisableDeleteAppendInPublishConfig(
        false,
        null
    )
    val disableDeleteLazy: Lazy<EcAnchorDisableDeleteAppendInPublishConfig> =
        LazyFactory.create(LazyMode.PUBLICATION) {
            disableDeleteConfig
        }
}

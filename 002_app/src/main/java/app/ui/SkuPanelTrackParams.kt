/*
 * Singleton with fixed "sku_panel" and "global" tracking parameters, set in init and exposed
 * lazily as a map.
 */
package app.ui

import com.google.gson.n_2

object SkuPanelTrackParams {

    @JvmField
    val params = n_2()

    @JvmField
    val trackParamsLazy: LazyValue = LazyFactory.create {
        Factory.toMap(params)
    }
    init {
        params.LJJIII("biz", "sku_panel");
        params.LJJIII("container", "global");
        params.LJJII(1, "btm_track_mode");
    }
}

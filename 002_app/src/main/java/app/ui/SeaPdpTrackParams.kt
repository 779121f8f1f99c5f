/*
 * Singleton holding fixed tracking parameters for the "pdp" and "sea" context. init fills mParams,
 * including a nested "basic_track_params" object, and params exposes a map of mParams that is
 * built on first use.
 */
package app.ui

import com.google.gson.n_2

object SeaPdpTrackParams {

    @JvmField
    val mParams = n_2()
    @JvmField
    val params: LazyValue = LazyFactory.create {
        Factory.toMap(mParams)
    }
    init {
        val params = mParams
        run {
            params.LJJIII("biz", "pdp");
            params.LJJIII("container", "sea");
            params.LJJIII("btm_track_mode", "0");
            // The nested object is filled completely before it is attached under
            // "basic_track_params".
            val param = n_2()
            run {
                param.LJJIII("EVENT_ORIGIN_FEATURE", "TEMAI");
                param.LJJII(2, "is_goda_bff");
            }
            params.LJJI("basic_track_params", param);
        }
    }
}

/*
 * Holds one shared n_2 set up through LJJIII and LJJII calls, and a lazily computed string form of
 * it.
 */
package app.ui

import com.google.gson.n_2

object TrackParams4 {
    val trackConfig = n_2().apply {
        LJJIII("biz", "pdp")
        LJJIII("container", "global")
        LJJII(1, "btm_track_mode")
    }

    val trackArrayLazy = LazyFactory.create { trackConfig.toString() }
}

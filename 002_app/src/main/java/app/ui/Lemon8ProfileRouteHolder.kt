/*
 * Holds a lazy route config from Lemon8ProfileRouteExperiment.getArr(331), then three lazy values
 * and a count taken from getArr 332 to 335 on this class, plus a fixed Lemon8ProfileRouteConfig
 * default.
 */
package app.ui

import com.ss.android.ugc.profile.business.lemon8.Lemon8ProfileRouteConfig

object Lemon8ProfileRouteHolder {
    val routeLazyA = LazyFactory.createLazy {
        Lemon8ProfileRouteExperiment.getArr(331)
    }
    val routeLazyB = LazyFactory.createLazy {
        Lemon8ProfileRouteHolder::class.getArr(332)
    }
    val routeLazyC = LazyFactory.createLazy {
        Lemon8ProfileRouteHolder::class.getArr(333)
    }
    val routeLazyD = LazyFactory.createLazy {
        Lemon8ProfileRouteHolder::class.getArr(334)
    }
    val routeCountLazy = LazyFactory.createLazy {
        Lemon8ProfileRouteHolder::class.getArr(335)
    }

    /**
     * Reads routeLazyB, which uses number 332, not routeLazyA.
     */
    fun isRouteEnabled(): Boolean {
        return routeLazyB.value
    }

    /**
     * toInt() narrows the stored number, so a floating value loses its fraction; for example, 3.9
     * gives 3.
     */
    fun getRouteCount(): Int {
        return routeCountLazy.value.toInt()
    }

    val routeConfig = Lemon8ProfileRouteConfig(0, false, false, "")
}

/*
 * Creates the shared Hyperboost service once, on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.oppo.hyperboost.IHyperboostService

object HyperboostServiceHolder {
    val service: Lazy<IHyperboostService> = lazy {
        HyperboostServiceImpl()
    }
}

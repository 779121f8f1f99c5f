/*
 * Accepts an Aweme that is the session's target or carries at least one product.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class ProductAwemeFilter: Function1<Aweme?, Boolean> {
    override fun invoke(aweme: Aweme?): Boolean {
        return SearchSession.targetAwemeId == aweme?.aid || aweme?.productsInfo?.size?.let { it > 0} ?: false
    }

}

/*
 * Looks up the review API from the service manager on first use; CheckUrlSuspendLambda treats a
 * null result as not ready.
 */
package app.ui

import com.ss.android.ugc.aweme.iab.ITtopIABApi

object TtopIabApiHolder {
    @JvmField
    val serviceLazy = LazyFactory.create {
        ServiceManager.get().getService(ITtopIABApi::class.java)
    }
}

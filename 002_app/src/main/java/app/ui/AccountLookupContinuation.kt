package app.ui

import com.ss.android.ugc.aweme.account.login.auth.Failed3PServiceViewModel

/**
 * Coroutine body launched by Failed3PServiceViewModel.callAccountLookUpAPI.
 *
 * Looks up the account and posts the response (or the error response) to the view model's LiveData.
 */
suspend fun Failed3PServiceViewModel.callAccountLookUpAPI(type: Int, a: String, b: String) {
    TraceLogger.begin("Failed3PServiceViewModel@8e10.callAccountLookUpAPI\$1")
    val resp = AccountLookupRepository.lookupAccount(type, a, b)
    // postValue can be called from a background thread. If several values are posted before the
    // main thread runs, observers get only the latest.
    featureEnabledCache.postValue(resp)
    TraceLogger.end("Failed3PServiceViewModel@8e10.callAccountLookUpAPI\$1")
}

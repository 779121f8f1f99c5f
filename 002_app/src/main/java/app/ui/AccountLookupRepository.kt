/*
 * Calls the account lookup endpoint through the lazily created API object and returns its
 * response. Any Exception is turned into a response that holds only the error message, so callers
 * get a response object instead of a thrown Exception.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.account.token.TTTokenUtils
import com.ss.android.ugc.aweme.account.api.AccountLookupDeviceResponse

object AccountLookupRepository {
    val api by lazy { app.util.ApiEndpoint.accountLookUpAPI.value }

    suspend fun lookupAccount(mobileCountyCode: Int, userName: String, pwd: String): AccountLookupDeviceResponse {
        val handle = MethodIDManager.LJI(202503)
        return try {
            val api = api as AccountLookupApi
            val url = TTTokenUtils.LIZ("${ApiConstants.API_HOST}/passport/shark/safe_verify/v2/")
            api.lookUp(mobileCountyCode, userName, pwd, url)
        } catch (e: Exception) {
            // Failures are reported as a response carrying only the error message
            AccountLookupDeviceResponse(null, e.message)
        } finally {
            // The finally block runs on success and on failure alike, so LJ is called whenever LJI
            // returned true.
            if (handle) MethodIDManager.LJ()
        }
    }
}

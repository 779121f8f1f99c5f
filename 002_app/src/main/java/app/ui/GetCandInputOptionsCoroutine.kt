/*
 * Fetches candidate address options for the edit screen and passes the result to a caller-supplied
 * callback instead of changing view model state. When the add-location setting is on, it first
 * fills missing coordinates and location accuracy. It then builds a CandInputRequest from the
 * constructor arguments and view model fields and sends it through AddressApi. An OK code calls
 * back with (data, false, logId), and any other code with (null, true, logId). A throw calls back
 * with (null, true, null) and is reported as ERR55.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputDataOptions
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressEditSetting
import kotlin.jvm.functions.Function3

class GetCandInputOptionsCoroutine(
    private val address: Address?,
    private val addressInput: AddressInput?,
    private val viewModel: AddressEditViewModel,
    private val keyword: String?,
    private val requestSource: String?,
    private val sessionKey: String?,
    private val requestId: String?,
    private val callback: Function3<CandInputDataOptions?, Boolean, String?, Unit>,
) {
    suspend fun invokeSuspend() {
        TraceLogger.beginSection("AddressEditViewModel@7f24.getCandInputOptionsReal${'$'}1")
        try {
            var address2 : Address? = address
            var candInputLocationAccuracy = addressInput?.locationAccuracy
            if (AddressEditSetting.get().requestAddLocation == true) {
                // Only a non-null address that lacks at least one coordinate is patched; a
                // complete address passes through unchanged.
                if (address2 != null && (address2.latitude.isNullOrEmpty() || address2.longitude.isNullOrEmpty())) {
                    val candInputLatitude =
                        if (address2.latitude.isNullOrEmpty()) {
                            // A missing latitude takes the view model's current location, and
                            // stays null when there is none. For example, latitude "" and
                            // longitude "12.3" with a current lat of 1.5 gives latitude "1.5" and
                            // longitude "12.3".
                            viewModel.currentLocation?.let { latLng -> latLng.lat.toString() }
                        } else {
                            address2.latitude
                        }
                    val candInputLongitude =
                        if (address2.longitude.isNullOrEmpty()) {
                            viewModel.currentLocation?.let { latLng -> latLng.lon.toString() }
                        } else {
                            address2.longitude
                        }
                    // copy builds a new Address, so the caller's address object is not modified.
                    address2 = address2.copy(latitude = candInputLatitude, longitude = candInputLongitude)
                }
                // An accuracy already present on addressInput takes precedence; it is fetched only
                // when absent.
                if (candInputLocationAccuracy == null) {
                    candInputLocationAccuracy = LocationAccuracyUtils.getLocationAccuracy()
                }
            }

            // sourceFrom carries the keyword when it is non-empty and falls back to requestSource
            // otherwise.
            val candInputRequest = CandInputRequest(
                listPageFrom = requestSource,
                address = address2,
                region = viewModel.pageSource,
                countryCode = viewModel.countryCode,
                sourceFrom = if (keyword.isNullOrEmpty()) requestSource else keyword,
                type = CandInputConfig.TYPE,
                sessionKey = sessionKey,
                requestId = requestId,
                estimateDZD = addressInput?.estimateDZD,
                estimateLatitude = addressInput?.estimateLatitude,
                candInputLocationAccuracy = candInputLocationAccuracy
            )

            val response = AddressApiService.retrofit.create(
                AddressApi::class.java
            ).getCandInputOptions(candInputRequest)
            val logId = response.logId
            if (response.isCodeOK()) {
                callback.invoke(
                    response.data,
                    false,
                    logId
                )
            } else {
                callback.invoke(
                    null,
                    true,
                    logId
                )
            }
        } catch (e: Throwable) {
            callback.invoke(
                null,
                true,
                null
            )
            ErrorReporter3.report(
                ErrorCode.ERR55,
                e,
                null
            )
        }
        TraceLogger.endSection("AddressEditViewModel@7f24.getCandInputOptionsReal${'$'}1")
    }
}

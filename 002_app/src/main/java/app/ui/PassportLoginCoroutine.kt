/*
 * Requests a passport login and stores the response data, or null, in passportLoginData, which
 * supplies the gec token when an order is submitted.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel

internal suspend fun PoiOrderSubmitViewModel.requestPassportLogin() {
    TraceLogger.begin("PoiOrderSubmitViewModel@6475.requestPassportLogin\$1")
    val passportService = operatorHolder.value.operator
    this.passportLoginData = passportService.requestLogin()?.data
    TraceLogger.end("PoiOrderSubmitViewModel@6475.requestPassportLogin\$1")
}

package app.ui

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionApi
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionViewModel
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

suspend fun PositionSelectionViewModel.fetchLocationDetail(lat: Double, lon: Double) {
    TraceLogger.begin("PositionSelectionViewModel@dd5d.getLocationDetailInfo\$1\$2")
    
    var responseStr: String? = null
    var isSuccess = false

    try {
        val baseUrl = Api.BASE_URL
        
        val retrofit = ServiceFactory.instance().getCreator(baseUrl)
        val api = retrofit?.create(PositionSelectionApi::class.java) as PositionSelectionApi
        
        responseStr = api.locationDetailInfo(lat.toString(), lon.toString(), 2)
        
        isSuccess = true
    } catch (e: Exception) {
        ErrorReporter7.report(ErrorCategory3.FETCH_LOCATION_ERROR, e)
        isSuccess = false
    }
    val currentPos = lastPosition

    // The result is dropped only when both coordinates differ from the current position
    if (currentPos?.lat != lat && currentPos?.lon != lon) {
        TraceLogger.end("PositionSelectionViewModel@dd5d.getLocationDetailInfo\$1\$2")
        return
    }

    if (!isSuccess || responseStr.isNullOrEmpty()) {
        setState(AFwS194S0000000_25_I1.`get$arr$`(286))
        TraceLogger.end("PositionSelectionViewModel@dd5d.getLocationDetailInfo\$1\$2")
        return
    }

    try {
        val parsedResponse = JsonParseUtils.parse(
            PositionSelectionApi.LocationDetailInfoResponse::class.java, 
            responseStr
        ) as PositionSelectionApi.LocationDetailInfoResponse

        val point = LatLng2(lat, lon)

        val stateValue = StateValueHolder(responseStr, parsedResponse)

        setState(AwS559S0100000_25_I1(stateValue, 304))

    } catch (e: Throwable) {
        setState(AFwS194S0000000_25_I1.`get$arr$`(287))
    }

    TraceLogger.end("PositionSelectionViewModel@dd5d.getLocationDetailInfo\$1\$2")
}

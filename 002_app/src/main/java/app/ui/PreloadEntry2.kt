/*
 * Holds one landing-message preload. The fetch records the request and source, starts a new empty
 * result flow, calls the API, stamps fetchTime and then publishes the result. ChatLandingHelper
 * matches requestBody against new requests and ages results by fetchTime.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessLandingMsgAPI
import com.ss.android.ugc.aweme.im.b2c.landing.LandingMessageRequestBody
import kotlinx.coroutines.flow.MutableStateFlow

internal class PreloadEntry {
    var requestBody: LandingMessageRequestBody? = null
    var source: app.ui.LandingSource? = null
    var resultFlow: MutableStateFlow<PreloadResult?>? = null

    suspend fun fetchLandingMessage(requestBody: LandingMessageRequestBody, source: app.ui.LandingSource?) {
        this.requestBody = requestBody
        this.source = source
        resultFlow = MutableStateFlow(null)
        // Until this call returns, resultFlow holds null; if it throws, the flow stays null.
        val response = BusinessLandingMsgAPI.getBusinessChatLandingMsgV2(requestBody)
        response.fetchTime = System.currentTimeMillis()
        resultFlow?.value = PreloadResult(source, response)
    }
}

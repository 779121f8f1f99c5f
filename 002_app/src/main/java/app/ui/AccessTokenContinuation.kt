package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.AgentBridgeApi

/* Suspend block of openInstrumentsChangePage: builds a bridge API for the request and fetches the access token with it. */
internal suspend fun PIPOCashierAgentBridgeImpl.accessTokenContinuation(request: BridgeRequestParams): String {
    // The trace section covers both building the bridge API and fetching the token, so its timing
    // includes both steps.
    TraceLogger.begin("PIPOCashierAgentBridgeImpl@ef2c.openInstrumentsChangePage\$1\$accessToken\$1")
    // A new bridge API is built for each request from its order id and session token.
    val api = AgentBridgeApi.create(
        request.orderId,
        request.sessionToken,
    )
    val result = this.fetchAccessToken(api, request)
    TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.openInstrumentsChangePage\$1\$accessToken\$1")
    return result
}
